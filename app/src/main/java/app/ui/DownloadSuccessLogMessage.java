/*
 * Zero-argument Kotlin function whose invoke builds "<aid> download success <endTimeMillis>
 * <awemeId>" from the values captured by the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadSuccessLogMessage extends Lambda<String> implements Function0<String> {
  public final Aweme aweme;

  public final long endTimeMillis;
  public final String awemeId;

  public DownloadSuccessLogMessage(Aweme aweme, long endTimeMillis,
          String awemeId) {
    super(0);
    this.aweme = aweme;
    this.endTimeMillis = endTimeMillis;
    this.awemeId = awemeId;
  }

  public String invoke() {
    // The first id is read from aweme when invoke runs, so aweme must be non-null; awemeId is
    // printed exactly as passed.
    return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append(this.aweme.getAid())
            .append(" download success ")
            .append(this.endTimeMillis)
            .append(' ')
            .append(this.awemeId));
  }
}
