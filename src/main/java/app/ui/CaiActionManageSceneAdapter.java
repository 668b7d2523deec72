/*
 * Converts CaiActionManageScene messages to and from protobuf bytes with the Wire library. decode
 * fills a CaiActionManageSceneBuilder field by field and builds the message. encode writes tag 1
 * and then the retained unknown bytes, and encodedSize adds up the same pieces so a length prefix
 * matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiActionManageScene;

public final class CaiActionManageSceneAdapter extends ProtoAdapter {
    public CaiActionManageSceneAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CaiActionManageScene.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        CaiActionManageSceneBuilder builder = new CaiActionManageSceneBuilder();
        // beginMessage returns a token that endMessage must receive once nextTag reports -1 at the
        // end of this message's bytes.
        long length = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i == -1) {
                protoReader.endMessage(length);
                return builder.build();
            } else if (i != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(i, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // If tag 1 appears twice, the later value replaces the earlier one.
                builder.strategyOperation = CaiActionManageScene.StrategyOperation.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) {
        CaiActionManageScene caiActionManageScene = (CaiActionManageScene) o;
        CaiActionManageScene.StrategyOperation.ADAPTER.encodeWithTag(protoWriter, 1, caiActionManageScene.strategy_operation);
        protoWriter.writeBytes(caiActionManageScene.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        CaiActionManageScene caiActionManageScene = (CaiActionManageScene) o;
        return CaiActionManageScene.StrategyOperation.ADAPTER.encodedSizeWithTag(1, caiActionManageScene.strategy_operation) + caiActionManageScene.unknownFields().size();
    }
}
