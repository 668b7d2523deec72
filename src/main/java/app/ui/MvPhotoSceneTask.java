/*
 * A no-argument function. When invoked, it schedules a SceneRunnable for the stored
 * MvChoosePhotoScene through HandlerUtils.postDelayed with the stored delay, then returns Unit.
 */
package app.ui;

import app.lambda.SceneRunnable;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MvPhotoSceneTask extends LambdaBase implements Function0 {

    public final MvChoosePhotoScene scene;
    public final long delay;

    public MvPhotoSceneTask(long delay, MvChoosePhotoScene scene) {
        super(0);
        this.scene = scene;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        MvChoosePhotoScene scene = this.scene;
        // A new runnable is created on each invoke, so invoking twice posts two tasks.
        SceneRunnable task = new SceneRunnable(scene, 69);
        HandlerUtils.postDelayed(scene, task, this.delay);
        return Unit.INSTANCE;
    }
}
