/*
 * Builds the share cover bitmap. It scales the source to BotSharedDrawer.imageWidth while keeping
 * the aspect ratio, then draws the watermark. It then centers the rendered bot name horizontally,
 * bottomOffset pixels above the bottom edge. create makes a fresh instance holding the same bitmap
 * and info, and invoke runs that instance's invokeSuspend with Unit.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ss.android.ugc.aweme.tako.model.AIBotInfo;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.drawer.BotSharedDrawer$drawCover$2", f = "BotSharedDrawer.kt", l = {}, m = "invokeSuspend")
public final class DrawCoverLambda extends _0mlP implements Function2 {
    public final AIBotInfo botInfo;
    public final Bitmap source;

    public DrawCoverLambda(Bitmap bitmap, AIBotInfo info, _03KS<? super DrawCoverLambda> continuation) {
        super(2, (_03KS) continuation);
        this.source = bitmap;
        this.botInfo = info;
    }

    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Each creation gets its own instance holding the same bitmap and info.
        return (_03KS<Unit>) (_03KS) new DrawCoverLambda(source, botInfo, (_03KS) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BotSharedDrawer@74f5.drawCover$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Bitmap bitmap = source;
        AIBotInfo info = botInfo;
        int width = BotSharedDrawer.imageWidth;
        // Scale is the target width divided by the source width. For example, imageWidth 750 and a
        // 1500x2000 source give 0.5 and a 750x1000 cover, with the height truncated to an int.
        float scale = ((float) width) / bitmap.getWidth();
        Bitmap createBitmap = Bitmap.createBitmap(width, (int) (((float) bitmap.getHeight()) * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The save and restore limit the scale to the source drawing, so the watermark and name
        // below are drawn unscaled.
        int save = canvas.save();
        canvas.translate(0.0f, 0.0f);
        try {
            canvas.scale(scale, scale);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        } finally {
            canvas.restoreToCount(save);
        }
        BotSharedDrawer renderer = BotSharedDrawer.INSTANCE;
        BotSharedDrawer.drawWatermark(canvas);
        String botName;
        // A null info or a null name both fall back to an empty string.
        if (info == null || (botName = info.getBotName()) == null) {
            botName = "";
        }
        Bitmap renderName = BotSharedDrawer.renderName(botName);
        // When renderName returns null, the cover has no name.
        if (renderName != null) {
            // For example, a 1000px-high cover, a 60px name and bottomOffset 40 put the name's top
            // at 900.
            canvas.drawBitmap(renderName, ((float) (canvas.getWidth() - renderName.getWidth())) / 2.0f, (float) ((createBitmap.getHeight() - renderName.getHeight()) - BotSharedDrawer.bottomOffset), null);
        }
        TraceLogger.end("BotSharedDrawer@74f5.drawCover$2");
        // Returns the new bitmap and leaves the source bitmap untouched.
        return createBitmap;
    }
}
