/*
 * Presenter that turns a text with keyed link entries into a SpannableStringBuilder through
 * RichTextUtil and hands the result to callbacks. onStart builds the text once and passes it to
 * onTextReady. refreshTimedLinks first recomputes every link that has an end time against the
 * current clock, then rebuilds the text and passes the timestamp and text to onTimedRefresh.
 * onDismiss forwards to the dismiss callback. A null text short-circuits both build paths with a
 * null result. The link map is shared state that each refresh rewrites in place.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RichTextPresenter
    implements DetailPanelListener {
	
	// Fields
	public final String text;
	public final Context context;
	/**
	 * refreshTimedLinks writes back into this map, so the map passed in must support put.
	 */
	public final Map<String, LinkText> linkTexts;
	public final Integer linkColor;
	public final int mode;
	public final boolean enableClick;
	public final Integer maxWidth;
	public final Function1<SpannableStringBuilder, Unit> onTextReady;
	public final Function1<LinkText, Unit> onLinkClick;
	public final Function2<Long, SpannableStringBuilder, Unit> onTimedRefresh;
	public final Function0<Unit> dismissCallback;
	
	// Constructor
	public RichTextPresenter(String text, Function1<? super SpannableStringBuilder, Unit> onTextReady,
			Context context, Map<String, LinkText> linkTexts, Integer linkColor, int mode,
			boolean enableClick, Integer maxWidth, Function1<? super LinkText, Unit> onLinkClick,
			Function2<? super Long, ? super SpannableStringBuilder, Unit> onTimedRefresh, Function0<Unit> onDismiss) {
		this.text = text;
		this.onTextReady = (Function1<SpannableStringBuilder, Unit>) onTextReady;
		this.context = context;
		this.linkTexts = linkTexts;
		this.linkColor = linkColor;
		this.mode = mode;
		this.enableClick = enableClick;
		this.maxWidth = maxWidth;
		this.onLinkClick = (Function1<LinkText, Unit>) onLinkClick;
		this.onTimedRefresh = (Function2<Long, SpannableStringBuilder, Unit>) onTimedRefresh;
		this.dismissCallback = onDismiss;
	}
	
	// Methods
	
	@Override
	public final void onDismiss() {
		Function0<Unit> callback = this.dismissCallback;
		if (callback != null) {
			callback.invoke();
		}
	}
	
	@Override
	public final void refreshTimedLinks(long timestamp) {
		// Without text there is nothing to build. The callback still receives the timestamp, with
		// null text.
		if (this.text == null) {
			Function2<Long, SpannableStringBuilder, Unit> refreshCallback = this.onTimedRefresh;
			if (refreshCallback != null) {
				refreshCallback.invoke(timestamp, null);
			}
			return;
		}
		
		// Update timed links with current remaining time
		for (String key : this.linkTexts.keySet()) {
			LinkText linkText = this.linkTexts.get(key);
			if (linkText == null) {
				continue;
			}
			
			// Links without an end time are written back unchanged. Putting a value under an
			// existing key leaves the key set being iterated unchanged.
			if (!NonEmptyStrings.isNonEmptyText(linkText.getEndTime())) {
				this.linkTexts.put(key, linkText);
				continue;
			}
			
			try {
				String endTime = linkText.getEndTime();
				if (endTime == null) {
					throw new IllegalArgumentException("Required value was null.");
				}
				// The end time is read in seconds and scaled to milliseconds. For example, an end
				// time of 100 gives 100000 ms, and with the clock at 40000 ms, 60000 ms remain.
				// The result goes negative once the end has passed.
				long endTimestamp = CastLongProtector.parseLong(endTime) * 1000;
				long remainingTime = endTimestamp - System.currentTimeMillis();
				
				RichTextUtil.INSTANCE.getClass();
				LinkText updatedLink = RichTextUtil.applyEndTime(linkText, remainingTime);
				this.linkTexts.put(key, updatedLink);
			} catch (Throwable e) {
				ErrorReporter12.report(ErrorCode12.ERR42, e, null);
			}
		}
		
		// Build updated text content
		RichTextUtil.INSTANCE.getClass();
		// The rebuild uses the same arguments as onStart, so a refreshed text differs only in the
		// updated link entries.
		SpannableStringBuilder builtText = RichTextUtil.buildText(this.context, this.text,
				this.linkTexts, this.linkColor, this.mode, this.enableClick, this.maxWidth,
				null, this.onLinkClick, "normal_checkout", null, false, false, null);
		
		Function2<Long, SpannableStringBuilder, Unit> refreshCallback = this.onTimedRefresh;
		if (refreshCallback != null) {
			refreshCallback.invoke(timestamp, builtText);
		}
	}
	
	@Override
	public final void onStart() {
		if (this.text == null) {
			Function1<SpannableStringBuilder, Unit> readyCallback = this.onTextReady;
			if (readyCallback != null) {
				readyCallback.invoke(null);
			}
			return;
		}
		
		RichTextUtil.INSTANCE.getClass();
		SpannableStringBuilder builtText = RichTextUtil.buildText(this.context, this.text,
				this.linkTexts, this.linkColor, this.mode, this.enableClick, this.maxWidth,
				null, this.onLinkClick, "normal_checkout", null, false, false, null);
		
		Function1<SpannableStringBuilder, Unit> readyCallback = this.onTextReady;
		if (readyCallback != null) {
			readyCallback.invoke(builtText);
		}
	}
}
