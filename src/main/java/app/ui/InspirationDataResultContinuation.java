/*
 * Coroutine block that applies a finished inspiration result to InspirationComponent. When run, it
 * rebuilds the component's cached list of source image paths from the edit model's album. It then
 * passes the result to updateInspirationState, clears pendingAutoRefresh and saves the result
 * through the component's repository, in that order. invoke builds a fresh instance bound to the
 * given continuation and runs it at once with Unit as input.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.image.inspiration.data.ImageInspirationDataComponent$getInspirationData$result$1", fileName = "ImageInspirationDataComponent.kt", lines = {}, methodName = "invokeSuspend")
public final class InspirationDataResultContinuation extends SuspendLambda implements Function2 {
    public final InspirationComponent component;
    public final InspirationDataResult inspirationResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageInspirationDataComponent@4ae1.getInspirationData$result$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // A failed previous result is rethrown here, before any component state is touched.
        ResultUtils.throwOnFailure(obj);
        InspirationComponent inspirationComponent = this.component;
        ImageAlbumData imageAlbumData = inspirationComponent.getEditModel().getImageAlbumData();
        List<SingleImageData> imageList;
        List paths;
        // With no album or no image list the cache becomes an empty list. Otherwise it holds one
        // source path per image in list order, so three images give three paths.
        if (imageAlbumData != null && (imageList = imageAlbumData.getImageList()) != null) {
            ArrayList pathList = new ArrayList<>(CollectionUtils2.sizeOrDefault(imageList, 10));
            paths = pathList;
            for (SingleImageData image : imageList) {
                pathList.add(image.getSrcImageInfo().getPath());
            }
        } else {
            paths = EmptyList2.INSTANCE;
        }
        inspirationComponent.cachedImagePaths = paths;
        this.component.updateInspirationState(this.inspirationResult);
        InspirationComponent inspirationComponent2 = this.component;
        inspirationComponent2.pendingAutoRefresh = false;
        inspirationComponent2.repository.saveInspiration(this.inspirationResult);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageInspirationDataComponent@4ae1.getInspirationData$result$1");
        return unit;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call goes through create, so every invocation runs on a new instance that carries
        // the same component and result.
        return ((InspirationDataResultContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public InspirationDataResultContinuation(InspirationComponent inspirationComponent, InspirationDataResult inspirationDataResult, Continuation<? super InspirationDataResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.component = inspirationComponent;
        this.inspirationResult = inspirationDataResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Object) new InspirationDataResultContinuation(this.component, this.inspirationResult, (Continuation) continuation);
    }
}
