/*
 * Click span for the recall learn-more link. On tap it logs a local permission event with source
 * pop_up or card and action learn_more, then hands a new RecallLocalMediaLearnMoreScene to the
 * scene's navigation.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.localmedia.RecallLocalMediaLearnMoreScene;

public final class RecallLearnMoreListener extends PressableSpan {
    public final boolean isPopUp;
    public final VideoPublishEditModel model;
    public final Scene scene;

    public RecallLearnMoreListener(int i, Scene scene, VideoPublishEditModel videoPublishEditModel, boolean z) {
        // The same theme color is passed for both base arguments.
        super(i, i);
        this.isPopUp = z;
        this.model = videoPublishEditModel;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        String str = this.isPopUp ? "pop_up" : "card";
        PublishLogger.INSTANCE.getClass();
        PublishLogger.reportLocalPermission(this.model, str, "learn_more", PublishLogger.defaultFrom);
        NavigationScene navigationScene = NavigationHelper.getNavigationScene(this.scene);
        RecallLocalMediaLearnMoreScene recallLocalMediaLearnMoreScene = new RecallLocalMediaLearnMoreScene();
        // shouldPostOnClose mirrors isPopUp, which comes from LearnMoreTextBinder's z;
        // ForwardHintScene sets it to true.
        recallLocalMediaLearnMoreScene.shouldPostOnClose = this.isPopUp;
        recallLocalMediaLearnMoreScene.editModel = this.model;
        navigationScene.LLLLLLZ(recallLocalMediaLearnMoreScene, null);
    }
}
