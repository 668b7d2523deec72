/*
 * Encodes the supplied animation drawable into a 526x270 animated GIF and passes the file's path
 * to an enter-edit callback. invokeSuspend draws each frame onto one reused bitmap over a
 * streak-colored background. It writes the GIF header, screen descriptor, per-frame blocks and
 * trailer through a GifEncoder inline, then records how long encoding took. The path, or an empty
 * string when the drawable is null, goes with the captured context, user id, edit parameters and
 * extra text to a coroutine launched on the IO dispatcher.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.streaks.util.StoryStreakHelper$loadAndCompileFireAnim$onAvatarLoaded$1$2", f = "StoryStreakHelper.kt", l = {}, m = "invokeSuspend")
public final class FireAnimCompileJob extends SuspendLambda implements Function2 {
    // Captured inputs; create copies each one into a fresh instance, and they are only read after
    // construction.
    public final Context context;
    public final String userId;
    public final FireAnimationDrawable avatarDrawable;
    public final StoryStreakEnterEditParam param;
    public final String extraText;
    public final EnterEditCallback<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit> callback;

    public FireAnimCompileJob(Context context, String str, FireAnimationDrawable avatarDrawable, StoryStreakEnterEditParam storyStreakEnterEditParam, String str2, EnterEditCallback<? super Context, ? super String, ? super StoryStreakEnterEditParam, ? super String, ? super String, ? super Integer, Unit> callback, Continuation<? super FireAnimCompileJob> continuation) {
        // Arity 2 matches the Function2 this lambda implements: invoke receives a receiver object
        // and the continuation.
        super(2, continuation);
        this.context = context;
        this.userId = str;
        this.avatarDrawable = avatarDrawable;
        this.param = storyStreakEnterEditParam;
        this.extraText = str2;
        // Narrows the wildcard-typed callback to the exact type so it can be handed on unchanged
        // when the job finishes.
        this.callback = (EnterEditCallback<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance bound to the given continuation with the same captured values; the
        // receiver argument obj is ignored.
        return (Continuation<Unit>) (Continuation) new FireAnimCompileJob(this.context, this.userId, this.avatarDrawable, this.param, this.extraText, this.callback, (Continuation<? super FireAnimCompileJob>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs the body on a fresh instance from create, starting it at once with Unit
        // as the resume value.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            String absolutePath;
            TraceLogger.begin("StoryStreakHelper@ab47.loadAndCompileFireAnim$onAvatarLoaded$1$2");
            CoroutineIntrinsics.getCoroutineSuspended();
            // If the coroutine was resumed with a failure, this rethrows it before any drawing
            // starts.
            ResultUtils.throwOnFailure(obj);
            StoryStreakLauncher storyStreakLauncher = StoryStreakLauncher.INSTANCE;
            Context context2 = this.context;
            String str = this.userId;
            FireAnimationDrawable drawable = this.avatarDrawable;
            StoryStreakEnterEditParam storyStreakEnterEditParam = this.param;
            storyStreakLauncher.getClass();
            // With no drawable nothing is encoded, but the callback coroutine is still launched
            // and receives an empty path.
            if (drawable == null) {
                absolutePath = "";
            } else {
                // Uses the same 526x270 size as the bitmap below, so each frame covers the whole
                // canvas.
                drawable.setBounds(0, 0, 526, 270);
                long currentTimeMillis = System.currentTimeMillis();
                PathService pathService = ServiceLocator.getInstance().getServiceFacade().getPathService();
                CreativeInfo creativeInfo = new CreativeInfo(str, 0, null);
                PathScene pathScene = PathScene.PHOTO;
                File resolveFile = pathService.resolveFile(creativeInfo, pathScene, "gif/story_streak_fire_anim.gif", true);
                drawable.state.bounds.width();
                drawable.state.bounds.height();
                // Integer arithmetic: at 25 frames per second the step is 1000/25 - 1 = 39, so a
                // 2000 ms animation gives 2000/39 + 1 = 52 frames.
                int frameCount = (int) drawable.state.getDuration() / (1000 / StoryStreakFrameConfig.getFrame() - 1) + 1;
                Bitmap createBitmap = Bitmap.createBitmap(526, 270, (Bitmap.Config) StoryStreakLauncher.argbConfigLazy.getValue());
                GifEncoder gifEncoder = new GifEncoder();
                gifEncoder.out = new FileOutput(resolveFile);
                // The six header bytes must all be written for the encoder to count as started.
                boolean headerWritten = false;
                try {
                    for (int index = 0; index < 6; index++) {
                        gifEncoder.out.write((byte) "GIF89a".charAt(index));
                    }
                    headerWritten = true;
                } catch (IOException e) {
                    // the encoder stays stopped when the header can't be written
                }
                // started gates every later write: after a failed header no frames and no trailer
                // are written, yet the file's path is still reported.
                gifEncoder.started = headerWritten;
                // A repeat of 0 passes the repeat >= 0 check on the first frame, so the Netscape
                // looping extension is written.
                gifEncoder.repeat = 0;
                float frameRate = StoryStreakFrameConfig.getFrame();
                // With a frame rate of 0 the encoder's delay is left unchanged; at 25 it becomes
                // 100/25 = 4.
                if (frameRate != 0.0f) {
                    gifEncoder.delay = Math.round(100.0f / frameRate);
                }
                gifEncoder.sample = 20;
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint();
                // This paint clears the canvas before each frame, in the color chosen for the
                // current streak level.
                paint.setColor(StreakColorUtils.getStreakColor(storyStreakEnterEditParam.getStreakLevel(), context2));
                for (int index = 0; index < frameCount; index++) {
                    // Progress starts at 0 and rises by 1/frameCount without reaching 1; with 52
                    // frames the last value is 51/52.
                    drawable.setProgress((float) index / frameCount);
                    // Repainting the whole bitmap first keeps the previous frame from showing
                    // through transparent parts of the drawable.
                    canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint);
                    drawable.draw(canvas);
                    if (createBitmap != null && gifEncoder.started) {
                        try {
                            int bitmapWidth = createBitmap.getWidth();
                            int bitmapHeight = createBitmap.getHeight();
                            gifEncoder.width = bitmapWidth;
                            gifEncoder.height = bitmapHeight;
                            gifEncoder.image = createBitmap;
                            // The single bitmap is redrawn every iteration, so its pixels must be
                            // read and quantized here before the next frame overwrites them.
                            gifEncoder.getImagePixels();
                            gifEncoder.analyzePixels();
                            // Only the first frame writes the logical screen descriptor, the
                            // global color table and the looping extension; later frames carry a
                            // local color table.
                            if (gifEncoder.firstFrame) {
                                // logical screen descriptor followed by the global color table
                                gifEncoder.writeShort(gifEncoder.width);
                                gifEncoder.writeShort(gifEncoder.height);
                                // Packed field with the global color table flag and color
                                // resolution in the high bits and palSize in the low bits; the two
                                // zeros are background index and aspect ratio.
                                gifEncoder.out.write(gifEncoder.palSize | 0xf0);
                                gifEncoder.out.write(0);
                                gifEncoder.out.write(0);
                                OutputStream stream = gifEncoder.out;
                                byte[] colorTab = gifEncoder.colorTab;
                                stream.write(colorTab, 0, colorTab.length);
                                // Zero-pads the table to 768 bytes, room for 256 RGB entries; a
                                // 600-byte table gets 168 zero bytes.
                                int padding = 768 - gifEncoder.colorTab.length;
                                for (int j = 0; j < padding; j++) {
                                    gifEncoder.out.write(0);
                                }
                                if (gifEncoder.repeat >= 0) {
                                    gifEncoder.writeNetscapeExt();
                                }
                            }
                            gifEncoder.writeGraphicCtrlExt();
                            // image descriptor
                            gifEncoder.out.write(44);
                            gifEncoder.writeShort(0);
                            gifEncoder.writeShort(0);
                            gifEncoder.writeShort(gifEncoder.width);
                            gifEncoder.writeShort(gifEncoder.height);
                            // The first frame relies on the global table, so its packed byte is 0;
                            // later frames set the local-table flag with palSize.
                            if (gifEncoder.firstFrame) {
                                gifEncoder.out.write(0);
                            } else {
                                gifEncoder.out.write(gifEncoder.palSize | 0x80);
                            }
                            if (!gifEncoder.firstFrame) {
                                // local color table
                                OutputStream stream = gifEncoder.out;
                                byte[] colorTab = gifEncoder.colorTab;
                                stream.write(colorTab, 0, colorTab.length);
                                int padding = 768 - gifEncoder.colorTab.length;
                                for (int j = 0; j < padding; j++) {
                                    gifEncoder.out.write(0);
                                }
                            }
                            gifEncoder.writePixels();
                            // Cleared only after a frame has been written without an IOException.
                            gifEncoder.firstFrame = false;
                        } catch (IOException e) {
                            // a frame that fails to write is skipped
                        }
                    }
                }
                System.currentTimeMillis();
                if (gifEncoder.started) {
                    // Cleared before the trailer is written, so the encoder counts as finished
                    // even if that write fails.
                    gifEncoder.started = false;
                    try {
                        // GIF trailer
                        gifEncoder.out.write(59);
                        gifEncoder.out.flush();
                    } catch (IOException e) {
                        // the file is left as written so far
                    }
                }
                // Elapsed milliseconds from the start of this branch, covering file resolution,
                // drawing and encoding.
                StoryStreakMetrics.fireAnimCompileDuration = System.currentTimeMillis() - currentTimeMillis;
                // The bitmap is released only after every frame has been encoded from it.
                AppUtils.recycleBitmap(createBitmap);
                absolutePath = resolveFile.getAbsolutePath();
            }
            EnterEditCallback<Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit> enterEditCallback = this.callback;
            Context context3 = this.context;
            String str2 = this.userId;
            StoryStreakEnterEditParam storyStreakEnterEditParam2 = this.param;
            String str3 = this.extraText;
            MainCoroutineDispatcher mainCoroutineDispatcher = CoroutineDispatchers.mainDispatcher;
            // The callback is not called here; a coroutine carrying it and the path is launched in
            // a new IO-dispatcher scope, and this job returns without waiting for it.
            CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new StoryStreakCompileSuccessCoroutine(enterEditCallback, context3, str2, storyStreakEnterEditParam2, str3, absolutePath, null), 3);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("StoryStreakHelper@ab47.loadAndCompileFireAnim$onAvatarLoaded$1$2");
            return unit;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves the method unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause; no
        // value is ever returned.
        throw (T) thrown;
    }
}
