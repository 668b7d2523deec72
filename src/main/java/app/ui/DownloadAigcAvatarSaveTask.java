/*
 * Hands one saved avatar file to the avatar service for styling, as a coroutine body;
 * AigcAvatarDownloadListener launches it on the IO dispatcher once a downloaded file has a usable
 * path. invokeSuspend rethrows a failed incoming result, resolves avatarService from the view
 * model, and calls applyAvatarStyle with the activity, a one-element list holding filePath, and a
 * new AigcAvatarSaveCallback carrying the view model, fileName, the path list and both counters.
 * The task returns Unit as soon as that call returns. create copies all captured values into a new
 * instance for the given continuation, and invoke runs it immediately.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.IAIGCAvatarService;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel$downloadSelectedAvatars$downloadImageExplicitly$1$1$onSaveFinished$1$1", f = "ProfileAigcAvatarViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadAigcAvatarSaveTask extends SuspendLambda implements Function2 {
    public final HostActivity $activity;
    public final IntHolder $doneCount;
    public final String $fileName;
    public final String $filePath;
    public final List<String> $paths;
    public final IntHolder $totalCount;
    public final ProfileAigcAvatarViewModel this$0;

    // str is the file path and str2 the file name, in the order the listener passes them; swapping
    // them would style the name instead of the file.
    public DownloadAigcAvatarSaveTask(ProfileAigcAvatarViewModel model, HostActivity activity, String str, String str2, IntHolder intHolder, IntHolder intHolder2, List<String> list, Continuation<? super DownloadAigcAvatarSaveTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = model;
        this.$activity = activity;
        this.$filePath = str;
        this.$fileName = str2;
        this.$doneCount = intHolder;
        this.$totalCount = intHolder2;
        this.$paths = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The counters and path list are passed by reference, so every copy updates the same
        // progress objects.
        return (Continuation<Unit>) (Continuation) new DownloadAigcAvatarSaveTask(this.this$0, this.$activity, this.$filePath, this.$fileName, this.$doneCount, this.$totalCount, this.$paths, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileAigcAvatarViewModel@7228.downloadSelectedAvatars$downloadImageExplicitly$1$1$onSaveFinished$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ((IAIGCAvatarService) this.this$0.avatarService.getValue()).applyAvatarStyle(this.$activity, new AigcAvatarSaveCallback(this.this$0, this.$fileName, this.$paths, this.$doneCount, this.$totalCount), Collections.singletonList(this.$filePath));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileAigcAvatarViewModel@7228.downloadSelectedAvatars$downloadImageExplicitly$1$1$onSaveFinished$1$1");
        return unit;
    }
}
