/*
 * A zero-argument function that starts cover bitmap creation for one index of a scene's video
 * data. It holds every input until it is invoked, then asks the creator for the bitmap list and
 * returns Unit at once. The bitmaps arrive later through CoverBitmapListener3, which hands them to
 * the stored FrameAdapter.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoverBitmapLoader2 extends LambdaBase implements Function0 {
    public final MvChooseCoverBitmapCreator creator;
    public final Activity activity;
    public final AudioRecordScene scene;
    public final int index;
    public final FrameAdapter target;

    @Override
    public Object invoke() {
        // scene.videoData is read when invoke runs, not when the object is built, so later changes
        // to the scene are seen.
        creator.getBitmapList(activity, scene.videoData, index, new CoverBitmapListener3(target));
        return Unit.INSTANCE;
    }

    public CoverBitmapLoader2(MvChooseCoverBitmapCreator creator, Activity activity, AudioRecordScene scene, int index, FrameAdapter target) {
        super(0);
        this.creator = creator;
        this.activity = activity;
        this.scene = scene;
        this.index = index;
        this.target = target;
    }
}
