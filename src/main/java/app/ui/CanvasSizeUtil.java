/*
 * Implements ICanvasSizeUtil without members of its own, relying on the interface's defaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.api.addtostory.util.ICanvasSizeUtil;

public final class CanvasSizeUtil implements ICanvasSizeUtil {
}
