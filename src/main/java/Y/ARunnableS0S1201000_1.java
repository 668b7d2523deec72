/*
 * Runnable with three jobs chosen by kind, each wrapped in TraceLogger begin and end calls and an
 * ExceptionFilter check. Kind 0 preloads a local picture into a LikeEffectServiceImpl cache when
 * the file exists. Kinds 1 and 2 shorten a profile title or nickname that wrapped onto several
 * lines. They estimate how many characters fit by scaling the text length by the ratio of
 * available width to measured text width, then pass the result to ProfileInfoNicknameProtocol. The
 * constructor used must match the kind, because each job casts target and extra to different
 * types.
 */
package Y;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.ExceptionFilter;
import app.ui.LocalFile;
import app.ui.Logger3;
import app.ui.OptimizerHelper;
import app.ui.StringBuilderUtils;
import app.ui.TopViewHelper;
import app.ui.TraceLogger;
import app.ui.CommentLogger;

import com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectServiceImpl;
import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;

public class ARunnableS0S1201000_1 implements Runnable {
  public final int kind;
  public Object target;
  public String text;
  public Object extra;
  public int index;

  /**
   * Used for kinds 1 and 2; extra holds an Integer, which the truncation jobs cast back before
   * calling the protocol.
   */
  public ARunnableS0S1201000_1(int index, ProfileInfoNicknameProtocol protocol, Integer extra, String text, int kind) {
    this.kind = kind;
    // Either branch stores the same four values, so kind only decides which job run() later
    // performs.
    if (1 - kind != 0) {
      this.target = protocol;
      this.text = text;
      this.extra = extra;
      this.index = index;
    } else {
      this.target = protocol;
      this.text = text;
      this.index = index;
      this.extra = extra;
    }
  }

  /**
   * Used for kind 0; extra holds the Context that preloadPicToCache passes on to preloadPicture.
   */
  public ARunnableS0S1201000_1(String text, LikeEffectServiceImpl service, Context context, int index, int kind) {
    this.kind = kind;
    this.text = text;
    this.target = service;
    this.extra = context;
    this.index = index;
  }

  public static final void runPreloadPicToCache(ARunnableS0S1201000_1 runnable) {
    TraceLogger.begin("LikeEffectServiceImpl@2a22.preloadPicToCache$1");

    try {
      runnable.preloadPicToCache();
    } catch (Throwable e) {
      if (!ExceptionFilter.shouldSuppress(e)) {
        throw e;
      }
    }

    TraceLogger.end("LikeEffectServiceImpl@2a22.preloadPicToCache$1");
  }

  public static final void runGlobalLayout(ARunnableS0S1201000_1 runnable) {
    TraceLogger.begin("ProfileInfoNicknameProtocol@8e9f.actionsAfterUpdateUI$3$onGlobalLayout$1");

    try {
      runnable.truncateTitleAfterLayout();
    } catch (Throwable e) {
      if (!ExceptionFilter.shouldSuppress(e)) {
        throw e;
      }
    }

    TraceLogger.end("ProfileInfoNicknameProtocol@8e9f.actionsAfterUpdateUI$3$onGlobalLayout$1");
  }

  public static final void runUpdateComponentUIAndData(ARunnableS0S1201000_1 runnable) {
    TraceLogger.begin("ProfileInfoNicknameProtocol@8e9f.updateComponentUIAndData$1");

    try {
      runnable.truncateNickname();
    } catch (Throwable e) {
      if (!ExceptionFilter.shouldSuppress(e)) {
        throw e;
      }
    }

    TraceLogger.end("ProfileInfoNicknameProtocol@8e9f.updateComponentUIAndData$1");
  }

  public final void preloadPicToCache() {
    // The path is the top-view directory and the text joined directly, with no separator added
    // here.
    String localPath = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(TopViewHelper.getTopViewDir()).append(this.text));
    // A missing file only logs a debug line and returns, so preloadPicture is called only for
    // files that exist.
    if (!(new LocalFile(localPath)).exists()) {
      CommentLogger.logDebug("LikeEffectServiceImpl", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("preloadPicToCache localPath = ").append(localPath).append(" no file exits")));
      return;
    }
    CommentLogger.logDebug("LikeEffectServiceImpl", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("preloadPicToCache localPath = ").append(localPath)));

    LikeEffectServiceImpl service = (LikeEffectServiceImpl) this.target;
    Context context = (Context) this.extra;
    String name = this.text;
    // The last argument is always null from this job.
    service.preloadPicture(this.index, context, name, localPath, null);
  }

  // Shortens the text so that it fits on one line of the title view, keeping 80dp free.
  public final void truncateTitleAfterLayout() {
    TextView view = ((ProfileInfoNicknameProtocol) this.target).getTitleView();
    // Nothing is applied unless the title has wrapped past one line, and applyTruncatedTitle is
    // skipped if any view or paint lookup returns null.
    if (view != null && view.getLineCount() > 1) {
      TextView titleView = ((ProfileInfoNicknameProtocol) this.target).getTitleView();
      if (titleView != null) {
        Paint paint = titleView.getPaint();
        if (paint != null) {
          float measureText = paint.measureText(this.text);
          View layoutView = ((ProfileInfoNicknameProtocol) this.target).getTitleView();
          if (layoutView != null) {
            int width = layoutView.getWidth();
            // The ratio is the space left after reserving 80dp, divided by the full text width.
            // For example, with a width of 600px, 80dp at 200px and text measuring 800px, showRate
            // is 0.5; a 40-character title then gives (int)(40*0.5-4) = 16 visible characters.
            float showRate = (width - DimensionUtils2.round(DpConverter2.dp(80))) / measureText;
            int visibleLength = (int) (this.text.length() * showRate - 4);
            // A length that would already fit in full is only logged with the measurements; the
            // check below still turns it into an empty result.
            if (visibleLength >= this.text.length()) {
              int level = OptimizerHelper.level;
              Logger3.warn("InfoNicknameTag",
                      StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("viewWidth is ").append(width)
                      .append(", originWidth is ").append(measureText).append(", title is ").append(this.text)
                      .append(", showRate is ").append(showRate)));
            }
            // Only a length strictly between 2 and the text length yields the prefix plus "...";
            // any other value passes an empty string to applyTruncatedTitle.
            String shortened = visibleLength > 2 && visibleLength < this.text.length()
                    ? StringBuilderUtils.release(StringBuilderUtils.newBuilder().append((Object) this.text.subSequence(0, visibleLength)).append("...")) : "";
            ((ProfileInfoNicknameProtocol) this.target).applyTruncatedTitle(this.index, (Integer) this.extra, shortened);
          }
        }
      }
    }
  }

  // Shortens the nickname so that it fits on one line, keeping 40dp free.
  public final void truncateNickname() {
    TextView view = ((ProfileInfoNicknameProtocol) this.target).getNicknameView();
    // As for the title, nothing is applied unless the nickname has wrapped past one line and every
    // view and paint lookup is non-null.
    if (view != null && view.getLineCount() > 1) {
      TextView nicknameView = ((ProfileInfoNicknameProtocol) this.target).getNicknameView();
      if (nicknameView != null) {
        Paint paint = nicknameView.getPaint();
        if (paint != null) {
          float measureText = paint.measureText(this.text);
          View layoutView = ((ProfileInfoNicknameProtocol) this.target).getNicknameView();
          if (layoutView != null) {
            // Here 40dp is reserved and 3 characters are subtracted. For example, a width of
            // 300px, 40dp at 100px and text measuring 400px give showRate 0.5, and a 20-character
            // nickname keeps (int)(20*0.5-3) = 7 characters plus "...".
            float showRate = (layoutView.getWidth() - DimensionUtils2.round(DpConverter2.dp(40))) / measureText;
            int visibleLength = (int) (this.text.length() * showRate - 3);
            String shortened;
            // A non-positive length, or a ratio of 1 or more, falls back to the first character
            // plus "..."; for example, a width of 120px in the case above gives (int)(20*0.05-3) =
            // -2.
            if (visibleLength > 0 && !(showRate >= 1.0F)) {
              shortened = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append((Object) this.text.subSequence(0, visibleLength)).append("..."));
            } else {
              // The fallback needs a non-empty nickname for subSequence(0, 1).
              shortened = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append((Object) this.text.subSequence(0, 1)).append("..."));
              TextView measureView = ((ProfileInfoNicknameProtocol) this.target).getNicknameView();
              if (measureView != null) {
                Paint measurePaint = measureView.getPaint();
                if (measurePaint != null) {
                  // The fallback is kept only if it measures narrower than the full nickname;
                  // otherwise, or when the view or paint is gone, an empty string is passed.
                  if (!(measurePaint.measureText(shortened) < measureText)) {
                    shortened = "";
                  } else if (shortened == null) {
                    shortened = "";
                  }
                } else {
                  shortened = "";
                }
              } else {
                shortened = "";
              }
            }
            ((ProfileInfoNicknameProtocol) this.target).applyTruncatedNickname((Integer) this.extra, this.index, shortened);
          }
        }
      }
    }
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        runPreloadPicToCache(this);
        return;
      case 1:
        runGlobalLayout(this);
        return;
      case 2:
        runUpdateComponentUIAndData(this);
        return;
      default:
        return;
    }
  }

  @Override
  public String toString() {
    // Produces the same "kind_" prefix format as the other runnables.
    return this.kind + "_" + super.toString();
  }
}
