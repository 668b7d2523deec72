/*
 * Mutable holder that CaiActionManageSceneAdapter.decode fills; build passes the strategy
 * operation, which may be null, and the collected unknown fields to the message constructor.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiActionManageScene;

public final class CaiActionManageSceneBuilder extends Message.Builder<CaiActionManageScene, CaiActionManageSceneBuilder> {
    public CaiActionManageScene.StrategyOperation strategyOperation;

    @Override
    public final CaiActionManageScene build() {
        return new CaiActionManageScene(this.strategyOperation, buildUnknownFields());
    }
}
