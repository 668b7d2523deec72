/*
 * Runs one of four deferred UI jobs, chosen by the index, each reading a target, an extra object
 * and a string. The jobs show an insight bottom view on a detail panel, cover a web view with a
 * status page that carries a link, dismiss an onboarding guide and report its exit, or start an
 * avatar upload with a size limit taken from the file. Three handlers use the trace-and-filter
 * wrapper, while run$0 calls the panel without a try block, so its exceptions reach whoever runs
 * the task.
 */
package Y;

import X.AccountUserServiceImpl;
import X.ActionBarView;
import X.AvatarChooserState;
import X.BackupReporter;
import X.DimensionUtils2;
import X.DpConverter2;
import X.ErrorReporter5;
import X.EventReporter46;
import X.ExceptionFilter;
import X.GuideAnimationView;
import X.IconDrawableBuilder;
import X.JourneyEventType;
import X.LinkSpan;
import X.LoadingView5;
import X.LocalFile;
import X.ParamsBuilder;
import X.ServiceLocator31;
import X.ShareSetting;
import X.SparkThirdContainerView;
import X.StatusModel;
import X.StatusStyle;
import X.StatusView4;
import X.StringBuilderUtils;
import X.ThemeAttrResolver2;
import X.TraceLogger;
import X.TraceParamsHelper;
import X.TutorialType;
import X.ViewUtils5;
import X.WebLayerInterceptor;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ARunnableS15S1200000_12 implements Runnable {
	public final int taskIndex;
	public Object target;
	/**
	 * Second argument whose type depends on the task: an Aweme, a WebLayerInterceptor, an
	 * ActionBarView, or a List passed through to the upload.
	 */
	public Object extra;
	public String text;

	public ARunnableS15S1200000_12(Object target, Object extra, String text, int taskIndex) {
		this.taskIndex = taskIndex;
		this.target = target;
		this.extra = extra;
		this.text = text;
	}

	@Override
	public final void run() {
		switch (this.taskIndex) {
			case 0: run$0(this); return;
			case 1: run$1(this); return;
			case 2: run$2(this); return;
			case 3: run$3(this); return;
			default: return;
		}
	}

	@Override
	public String toString() {
		return this.taskIndex + "_" + super.toString();
	}

	/**
	 * Acts only while the WebView still has a parent; a detached view is left alone. The status
	 * view is created once and cached on the interceptor, so later calls reuse it and only refresh
	 * its content.
	 */
	public final void handleTieredUrlLoading() {
		if (((WebView) this.target).getParent() != null) {
			WebLayerInterceptor interceptor = (WebLayerInterceptor) this.extra;
			View webView = (WebView) this.target;
			String text = this.text;
			StatusView4 statusView = interceptor.statusView;
			if (statusView == null) {
				statusView = new StatusView4(webView.getContext(), null, 6);
				Integer background = ThemeAttrResolver2.resolve(R.attr.bw, webView.getContext());
				// If the theme attribute does not resolve, -1 is used as the background colour
				// value.
				statusView.setBackgroundColor(background != null ? background.intValue() : -1);
				ViewUtils5.applyStyle(statusView, StatusStyle.DEFAULT);
				interceptor.statusView = statusView;
			}

			// The status view is added only when it has no parent yet and the web view's parent is
			// a SparkThirdContainerView. It is then laid out as MATCH_PARENT in both directions,
			// covering the page.
			if (statusView.getParent() == null) {
				ViewParent webParent = webView.getParent();
				if (webParent instanceof SparkThirdContainerView) {
					ViewGroup parent = (ViewGroup) webParent;
					if (parent != null) {
						parent.addView(statusView, new FrameLayout.LayoutParams(-1, -1));
					}
				}
			}

			String tip = statusView.getContext().getString(R.string.y2r);
			SpannableStringBuilder tipTextBuilder = new SpannableStringBuilder(tip);
			tipTextBuilder.append("\n\n");
			// start and end bound only the appended text, so the link span excludes the tip and
			// the blank line. For example, a 10-character tip gives start 12, and a 20-character
			// text then gives end 32.
			int start = tipTextBuilder.length();
			tipTextBuilder.append(text);
			LinkSpan ls = new LinkSpan(text);
			int end = tipTextBuilder.length();

			try {
				tipTextBuilder.setSpan(ls, start, end, 33);
			} catch (Throwable ignored) {
				// the tip is still shown without the link span
			}

			StatusModel status = new StatusModel();
			status.titleRes = R.string.y2s;
			status.description = tipTextBuilder;
			IconDrawableBuilder icon = new IconDrawableBuilder();
			icon.iconRes = R.raw.icon_large_protection;
			icon.tintAttr = R.attr.a0u;
			icon.width = DimensionUtils2.toPixelSize(DpConverter2.toPx(72));
			icon.height = DimensionUtils2.toPixelSize(DpConverter2.toPx(72));
			status.type = 0;
			status.icon = icon;
			statusView.setStatus(status);
			TuxTextView messageView = (TuxTextView) statusView.findViewById(R.id.message_tv);
			messageView.LLJILJILJ = true;
			// Allows up to 20 lines and ends longer descriptions with an ellipsis.
			messageView.setMaxLines(20);
			messageView.setEllipsize(TextUtils.TruncateAt.END);
			ViewUtils5.setVisibility(statusView, 0);

			interceptor.lastText = text;
		}
	}

	public static final void run$0(ARunnableS15S1200000_12 task) {
		DetailFragmentPanel panel = (DetailFragmentPanel) task.target;
		Aweme aweme = (Aweme) task.extra;
		String text = task.text;
		panel.getClass();
		TraceLogger.begin("DetailFragmentPanel@5b0b.setUpInsightBottomView$5L");
		panel.showInsightBottomView(aweme, text);
		TraceLogger.end("DetailFragmentPanel@5b0b.setUpInsightBottomView$5L");
	}

	public static final void run$1(ARunnableS15S1200000_12 task) {
		TraceLogger.begin("TieredBioLinkWebViewClient@6076.handleTieredUrlLoading$1");
		try {
			task.handleTieredUrlLoading();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("TieredBioLinkWebViewClient@6076.handleTieredUrlLoading$1");
	}

	public static final void run$2(ARunnableS15S1200000_12 task) {
		TraceLogger.begin("LottieGuide@52eb.dismiss$1$1");
		try {
			task.dismiss();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("LottieGuide@52eb.dismiss$1$1");
	}

	public static final void run$3(ARunnableS15S1200000_12 task) {
		TraceLogger.begin("HeadUploadHelper@8ad6.doUpload$1");
		try {
			task.doUpload();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("HeadUploadHelper@8ad6.doUpload$1");
	}

	/**
	 * Hides the target view, then stops and clears the guide's animation and loading views so none
	 * of them are reused. Only a swipe-up guide reports an exit event, and the method returns
	 * right after, so the not-interested branch runs only for that other tutorial type.
	 */
	public final void dismiss() {
		ViewUtils5.setViewVisibility(8, (View) this.target);
		GuideAnimationView animationView = ((ActionBarView) this.extra).animationView;
		if (animationView != null) {
			animationView.cancelAnimation();
		}

		((ActionBarView) this.extra).animationView = null;
		LoadingView5 loadingView = ((ActionBarView) this.extra).loadingView;
		if (loadingView != null) {
			loadingView.stopAnimations();
		}

		((ActionBarView) this.extra).loadingView = null;
		TutorialType tutorialType = ((ActionBarView) this.extra).tutorialType;
		if (tutorialType == TutorialType.SWIPE_UP_GUIDE) {
			((ActionBarView) this.extra).tutorial.setGuideEnabled(false);
			String uiType;
			if (((ActionBarView) this.extra).gestureConfig.isDotGesture()) {
				uiType = "swipe_up_dot_gesture";
			} else {
				uiType = "swipe_up_phone_gesture";
			}

			JourneyEventType eventType = JourneyEventType.NEW_USER_GUIDE_DISAPPEAR;
			ParamsBuilder builder = new ParamsBuilder();
			builder.putSanitized("exit_method", this.text);
			builder.putSanitized("ui_type", uiType);
			ActionBarView guide = (ActionBarView) this.extra;
			// gid is added only when the share setting is on, while exit_method and ui_type are
			// always set.
			if ((Boolean) ShareSetting.setting.getValue()) {
				builder.putString("gid", guide.gid);
			}

			builder.putLong(((ActionBarView) this.extra).showDuration, "duration");
			// The builder goes to BackupReporter before the base params are added, and the
			// enriched map is then sent with the disappear event.
			BackupReporter.INSTANCE.report(builder);
			Map<String, String> bizParams = builder.params;
			TraceParamsHelper.addBaseParams(bizParams);
			EventReporter46.report(eventType, bizParams);
			return;
		}

		if (tutorialType == TutorialType.NOT_INTERESTED_TUTORIAL) {
			((ActionBarView) this.extra).tutorial.setTutorialEnabled(false);
		}

	}

	/**
	 * Picks an upload size limit, then asks the account service to upload the image at path text.
	 * The default limit is 4194304 bytes. A larger existing file raises the limit, and if creating
	 * the file object fails, the error is logged and the default is used.
	 */
	public final void doUpload() {
		int maxSize;
		sizeResolved: {
			defaultSize: {
				File file;
				try {
					file = new LocalFile(this.text);
				} catch (Exception e) {
					ErrorReporter5.logException(e);
					break defaultSize;
				}

				if (file.exists() && file.length() > 4194304L) {
					ErrorReporter5.logMessage(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("upload file size: ").append(file.length())));
					// round the limit up to the next whole KiB above the file size
					maxSize = ((int) (file.length() / 1024) + 1) * 1024;
					break sizeResolved;
				}
			}

			maxSize = 4194304;
		}

		// The upload URL carries the current user id as the uid query parameter. The service also
		// receives the target's handler, the limit, the path and the extra list.
		String upload = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(Api.UPLOAD_AVATAR_URL).append("?uid=").append(((AccountUserServiceImpl) ServiceLocator31.get()).getCurUserId()));
		((AccountUserServiceImpl) ServiceLocator31.get()).updateImageInfo(((AvatarChooserState) this.target).handler, upload, maxSize, this.text, (List) this.extra);
	}
}
