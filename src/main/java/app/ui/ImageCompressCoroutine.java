/*
 * Coroutine body that decodes and compresses an image like ImageCompressCallable, but reports
 * through ImageCompressCallback instead of returning a value. It runs three guarded stages: the
 * bounds read and sampled decode, the compression, then the callback. Cancellation checks come
 * before the sampled decode, the compression and the callback. Cancellation is always rethrown,
 * and any other Exception in a stage sets failed, which ends in onFailure. invoke builds a fresh
 * instance via create, which stores the CoroutineScope2 argument in scope for the activeness
 * checks.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.util.ImageCompressUtil$compressImageAsync$1", f = "ImageCompressUtil.kt", l = {}, m = "invokeSuspend")
public final class ImageCompressCoroutine extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Unit>, Object> {

    public final ImageCompressCallback $callback;
    public final int $height;
    public final float $scale;
    public final String $filePath;
    public final int $width;

    // Assigned only in create, which invoke always goes through before invokeSuspend reads it.
    public Object scope;

    public ImageCompressCoroutine(float scale, String filePath, int width, int height, ImageCompressCallback callback, Continuation<? super ImageCompressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        $scale = scale;
        $filePath = filePath;
        $width = width;
        $height = height;
        $callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ImageCompressCoroutine coroutine = new ImageCompressCoroutine($scale, $filePath, $width, $height, $callback, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope2 scope, Continuation<? super Unit> continuation) {
        return ((ImageCompressCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageCompressUtil@7985.compressImageAsync$1");

        IntrinsicsUtils.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // 获取当前协程作用域
        CoroutineScope2 currentScope = (CoroutineScope2) scope;

        // 仅在压缩阶段出错时记录需要回收的位图
        Bitmap bitmap = null;
        ImageCompressCallback callback = $callback;
        // Carries a failure from one stage to the next, so later stages are skipped and onFailure
        // runs at the end.
        boolean failed = false;

        try {
            Bitmap decoded = null;
            try {
                // 计算缩放比例
                double scaleRatio = $scale > 1.0f ? Math.sqrt($scale) : 1.0;

                StringBuilder logMessage = StringBuilderUtils.obtain();
                logMessage.append("compressImageAsync: scale ").append(scaleRatio);
                StringBuilderUtils.release(logMessage);

                // 获取图片尺寸
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true; // 只读取尺寸信息，不加载图片
                BitmapFactory.decodeFile($filePath, options);

                // 确保协程仍然活跃
                CoroutineScopeFactory2.ensureActive(currentScope);

                // 按目标尺寸解码图片
                int targetWidth = (int) ($width / scaleRatio);
                int targetHeight = (int) ($height / scaleRatio);

                // Targets follow the same rule as ImageCompressCallable: scale 4 halves 1080 by
                // 1920 to 540 by 960.
                decoded = BitmapCompressor.decodeSampledBitmap($filePath, options, targetWidth, targetHeight);
            } catch (CancellationException e) {
                // 重新抛出取消异常，确保协程正确地处理取消
                throw e;
            } catch (Exception e) {
                // CancellationException extends Exception, so its catch must come first or
                // cancellation would be reported as a failure.
                failed = true;
            }

            if (!failed) {
                CompressedImageInfo compressedInfo = null;
                try {
                    // 确保协程仍然活跃
                    JobCanceller2.ensureActive(currentScope.getCoroutineContext());
                    // A null decode without an exception leaves compressedInfo null, which leads
                    // to onFailure in the callback stage.
                    if (decoded != null) {
                        compressedInfo = BitmapCompressor.compressBitmap(decoded);
                    }
                } catch (CancellationException e) {
                    // decoded is kept in bitmap only when compression throws, so on the success
                    // path this method never recycles it.
                    bitmap = decoded;
                    // 重新抛出取消异常，确保协程正确地处理取消
                    throw e;
                } catch (Exception e) {
                    bitmap = decoded;
                    failed = true;
                } catch (Throwable e) {
                    // Errors and other throwables also record the bitmap before propagating, so
                    // the outer catch can recycle it.
                    bitmap = decoded;
                    throw e;
                }

                if (!failed) {
                    try {
                        // 确保执行回调前检查协程是否仍然活跃
                        JobCanceller2.ensureActive(currentScope.getCoroutineContext());
                        if (compressedInfo != null) {
                            callback.onSuccess(compressedInfo);
                        } else {
                            callback.onFailure();
                        }
                    } catch (CancellationException e) {
                        // 重新抛出取消异常，确保协程正确地处理取消
                        throw e;
                    } catch (Exception e) {
                        // An Exception thrown from onSuccess or onFailure also sets failed, so
                        // onFailure is invoked below.
                        failed = true;
                    }
                }
            }

            if (failed) {
                callback.onFailure();
            }
        } catch (Throwable throwable) {
            // 回收原始位图资源
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
            // After recycling, the original throwable propagates unchanged to the caller.
            throw throwable;
        }

        // 回收原始位图资源
        if (bitmap != null && !bitmap.isRecycled()) {
            // Reached with a non-null bitmap only when compression threw an Exception, after
            // onFailure has been called.
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageCompressUtil@7985.compressImageAsync$1");
        return unit;
    }
}
