/*
 * Bundles sixteen small UI and bridge jobs into one Runnable. The constructor stores an object, a
 * string and an index, and run() uses the index to pick one static run$N handler, which casts the
 * object to the type that job expects. Each handler wraps its work in TraceLogger.begin and end
 * under a fixed label, and ExceptionFilter decides whether a caught Throwable is dropped or
 * rethrown. The jobs show toasts, send bridge responses, forward feed load-more and deletion
 * events, move text cursors, set a price label, insert a survey item into the feed, and report
 * menu-show events; checkInsert, reportMenuShow and showToast are instance helpers that read the
 * same two fields.
 */
package Y;

import X.ActivityResolver2;
import X.ActivityStack2;
import X.AvatarThoughtViewHolder;
import X.AwemeTracker2;
import X.BridgeCallbacks;
import X.CreationViewHolder;
import X.DeleteAwemeEvent;
import X.EventBus2;
import X.EventTracker43;
import X.EventType11;
import X.ExceptionFilter;
import X.FeedPanelResolver;
import X.JsonParser2;
import X.LoadMoreCallback;
import X.OptionsSerializer;
import X.PriceView;
import X.Result2;
import X.ResultFailure;
import X.ScenePageHost;
import X.SurveyEligibility;
import X.SurveyManager4;
import X.SurveyRecorder;
import X.SurveySwitch;
import X.SurveyTrigger;
import X.ToastBuilder2;
import X.ToastBuilder6;
import X.ToastBuilder7;
import X.TraceLogger;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.google.gson.k;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.feed.model.survey.Question;
import com.ss.android.ugc.aweme.feed.model.survey.ReplaceInfo;
import com.ss.android.ugc.aweme.feed.model.survey.SurveyInfo;
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.profile.platform.base.data.EventParams;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class ARunnableS15S1100000_12 implements Runnable {
	/**
	 * Chooses the handler in run(). Any value outside 0 to 15 makes run() return without doing
	 * anything, and because the field is final a task cannot be retargeted after construction.
	 */
	public final int taskIndex;
	/**
	 * Holds whatever the chosen handler casts it to: a View, Context, Aweme, CompletionBlock,
	 * panel or view holder. A mismatch between index and object only shows up as a
	 * ClassCastException inside the handler's try block when run() executes.
	 */
	public Object target;
	/**
	 * Message, body or cursor source for the chosen handler; handlers treat a null value
	 * differently, as noted at each use.
	 */
	public String text;

	public ARunnableS15S1100000_12(Object target, String text, int taskIndex) {
		this.taskIndex = taskIndex;
		this.target = target;
		this.text = text;
	}

	@Override
	public final void run() {
		switch (this.taskIndex) {
			case 0: run$0(this); return;
			case 1: run$1(this); return;
			case 2: run$2(this); return;
			case 3: run$3(this); return;
			case 4: run$4(this); return;
			case 5: run$5(this); return;
			case 6: run$6(this); return;
			case 7: run$7(this); return;
			case 8: run$8(this); return;
			case 9: run$9(this); return;
			case 10: run$10(this); return;
			case 11: run$11(this); return;
			case 12: run$12(this); return;
			case 13: run$13(this); return;
			case 14: run$14(this); return;
			case 15: run$15(this); return;
			default: return;
		}
	}

	@Override
	public String toString() {
		// Prefixes the task index so a logged instance shows which handler it will run.
		return this.taskIndex + "_" + super.toString();
	}

	/**
	 * Inserts a serialized survey item right after the current feed position, but only when every
	 * guard passes. The Aweme must be non-null, the scene must pass FeedPanelResolver, the item
	 * must be a background survey, the switch must be on, the INSERT trigger must be eligible, the
	 * replacement question must have at least six options, and the panel must still be referenced.
	 * SurveyRecorder.record runs before the switch and eligibility checks, so it is called even
	 * when nothing is inserted.
	 */
	public final void checkInsert() {
		AwemeTracker2 tracker = AwemeTracker2.INSTANCE;
		Aweme aweme = (Aweme) this.target;
		// Position comes from static state on AwemeTracker2 rather than from this task, so it
		// reflects whatever that tracker holds when the task runs.
		int position = AwemeTracker2.position;
		String text = this.text;
		tracker.getClass();
		if (aweme != null && FeedPanelResolver.isEligible(AwemeTracker2.sceneContext) && SurveyManager4.isBackgroundSurvey(aweme)) {
			SurveyRecorder.record(aweme, text);
			if (SurveySwitch.isEnabled() && SurveyEligibility.check(aweme, SurveyTrigger.INSERT, AwemeTracker2.sceneContext)) {
				SurveyInfo surveyInfo = aweme.getSurveyInfo();
				if (surveyInfo != null) {
					ReplaceInfo replacement = surveyInfo.getReplacement();
					if (replacement != null) {
						Question question = replacement.getQuestion();
						if (question != null) {
							Option[] options = question.getOptions();
							// A null options array or one with fewer than six entries stops here
							// without inserting.
							if (options != null && options.length >= 6) {
								Reference panelRef = AwemeTracker2.panelRef;
								if (panelRef != null) {
									// Reference.get() returns null once the referent is cleared,
									// and in that case nothing is inserted.
									IBaseListFragmentPanel panel = (IBaseListFragmentPanel) panelRef.get();
									if (panel != null) {
										// Example: with position 3 the new item goes in at index
										// 4, directly below the current one.
										panel.insertItems(position + 1, OptionsSerializer.serialize(aweme));
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Shows a toast anchored on the target View, with duration 8000 and cancelable switched off.
	 */
	public static final void run$0(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("AIPlaygroundBaseScene@969a.showErrorToastIfNeed$1");
		try {
			ToastBuilder6 toast = new ToastBuilder6((View) task.target);
			toast.setText(task.text);
			toast.setDuration(8000L);
			toast.config.options.cancelable = false;
			toast.show();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("AIPlaygroundBaseScene@969a.showErrorToastIfNeed$1");
	}

	public static final void run$1(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("ShowToastMethod@72e1.handle$1$1");
		try {
			// Builds the toast from a Context rather than a View, so it needs no anchor in a
			// layout.
			ToastBuilder2 toast = new ToastBuilder2((Context) task.target);
			toast.setText(task.text);
			toast.show();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("ShowToastMethod@72e1.handle$1$1");
	}

	public static final void run$10(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("MenuReport@a9c2.reportMenuShow$1");
		try {
			task.reportMenuShow();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("MenuReport@a9c2.reportMenuShow$1");
	}

	public static final void run$11(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("XRequestForThirdMethodIDL@e66c.handle$1$streamResponseCallback$1$handleConnection$2");
		try {
			CompletionBlock block = (CompletionBlock) task.target;
			String body = task.text;
			// A null body is replaced by a literal message, so the bridge callback always gets a
			// non-null string; run$14 and run$15 do the same for two other bridge methods.
			BridgeCallbacks.sendResponse(block, 0, body == null ? "body is null" : body, null, 4);
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("XRequestForThirdMethodIDL@e66c.handle$1$streamResponseCallback$1$handleConnection$2");
	}

	public static final void run$12(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("ExtsKt@bfa9.showToast$1");
		try {
			task.showToast();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("ExtsKt@bfa9.showToast$1");
	}

	public static final void run$13(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("SparkLoader@2f3.injectSparkContext$3$invoke$1$2$onReceivedError$1");
		try {
			Aweme aweme = (Aweme) task.target;
			String text = task.text;
			// Posts a deletion event for the target Aweme, with the text as its first argument and
			// fixed origin and reason strings. Listeners on the bus, not this task, act on the
			// removal.
			EventBus2.post(new DeleteAwemeEvent(text, "FUNCTION_FROM_DEFAULT", "lynx_card_load_error", aweme));
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("SparkLoader@2f3.injectSparkContext$3$invoke$1$2$onReceivedError$1");
	}

	public static final void run$14(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("XDownloadFileMethod@208.handleDownloadFile$2$responseCallback$1$handleConnection$2");
		try {
			CompletionBlock block = (CompletionBlock) task.target;
			String body = task.text;
			BridgeCallbacks.sendResponse(block, 0, body == null ? "body is null" : body, null, 4);
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("XDownloadFileMethod@208.handleDownloadFile$2$responseCallback$1$handleConnection$2");
	}

	public static final void run$15(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("XRequestMethod@3484.executeTask$streamResponseCallback$1$handleConnection$2");
		try {
			CompletionBlock block = (CompletionBlock) task.target;
			String body = task.text;
			BridgeCallbacks.sendResponse(block, 0, body == null ? "body is null" : body, null, 4);
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("XRequestMethod@3484.executeTask$streamResponseCallback$1$handleConnection$2");
	}

	public static final void run$2(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("FullFeedFragmentPanel@9b2e.doLoadMore$1");
		try {
			// The load-more callback may be unset, in which case the task does nothing and no load
			// is requested.
			LoadMoreCallback cb = ((FullFeedFragmentPanel) task.target).defaultOrigin;
			if (cb != null) {
				cb.loadMore(task.text);
			}
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("FullFeedFragmentPanel@9b2e.doLoadMore$1");
	}

	public static final void run$3(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("PriceView@4a5f.updateAmount$1");
		try {
			// A null amountView leaves the price untouched instead of failing.
			TextView tv = ((PriceView) task.target).amountView;
			if (tv != null) {
				tv.setText(task.text);
			}
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("PriceView@4a5f.updateAmount$1");
	}

	public static final void run$4(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("StoryThoughtCreationFragment@2547.setUpBubbleViewQuickInput$1$1");
		try {
			AvatarThoughtViewHolder holder = (AvatarThoughtViewHolder) task.target;
			String text = task.text;
			// Moves the cursor to the end of the text; for example, text "hello" puts it at 5. A
			// null text throws a NullPointerException, which the filter below then handles.
			holder.editText.setCursorPosition(text.length());
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("StoryThoughtCreationFragment@2547.setUpBubbleViewQuickInput$1$1");
	}

	public static final void run$5(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.setUpBubbleViewQuickInput$1$1");
		try {
			CreationViewHolder holder = (CreationViewHolder) task.target;
			String text = task.text;
			// Same end-of-text cursor move as run$4 on a different holder type; run$6 and run$7
			// repeat it for two other quick-input setups.
			holder.inputField.setCursorPosition(text.length());
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.setUpBubbleViewQuickInput$1$1");
	}

	public static final void run$6(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.setUpBubbleViewQuickInput$2$1");
		try {
			CreationViewHolder holder = (CreationViewHolder) task.target;
			String text = task.text;
			holder.inputField.setCursorPosition(text.length());
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.setUpBubbleViewQuickInput$2$1");
	}

	public static final void run$7(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.setUpBubbleViewQuickInput$3$1");
		try {
			CreationViewHolder holder = (CreationViewHolder) task.target;
			String text = task.text;
			holder.inputField.setCursorPosition(text.length());
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.setUpBubbleViewQuickInput$3$1");
	}

	public static final void run$8(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("SurveyConsumeManager@a60c.checkInsert$1");
		try {
			task.checkInsert();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("SurveyConsumeManager@a60c.checkInsert$1");
	}

	public static final void run$9(ARunnableS15S1100000_12 task) {
		TraceLogger.begin("USAddonOrderCell@fbec.showToast$2");
		try {
			USAddonOrderCell cell = (USAddonOrderCell) task.target;
			// Anchors the toast on the cell's item view and takes its text colour from a theme
			// attribute.
			ToastBuilder7 builder = new ToastBuilder7(cell.itemView);
			builder.setText(task.text);
			builder.setTextColorAttr(R.attr.ys);
			builder.show();
		} catch (Throwable e) {
			if (!ExceptionFilter.isRecoverable(e)) {
				throw e;
			}
		}
		TraceLogger.end("USAddonOrderCell@fbec.showToast$2");
	}

	/**
	 * Reports each configured event whose type equals the setting-panel-show type. The first pass
	 * collects matching non-null entries, and the second sends each one that has both an event
	 * name and biz params.
	 */
	public final void reportMenuShow() {
		ProfileComponents components = (ProfileComponents) this.target;
		if (components != null) {
			List<EventParams> eventParams = components.eventParams;
			if (eventParams != null) {
				ArrayList<EventParams> matched = new ArrayList<>();
				for (EventParams params : eventParams) {
					if (params != null) {
						Integer type = params.type;
						int panelShowType = EventType11.TYPE_SETTING_PANEL_SHOW.getType();
						if (type != null && type.intValue() == panelShowType) {
							matched.add(params);
						}
					}
				}
				String fromMethod = this.text;
				for (EventParams params : matched) {
					if (params != null) {
						String eventName = params.event;
						k bizParams = params.bizParams;
						if (eventName != null && bizParams != null) {
							Object result;
							try {
								// The JSON params are reparsed into a fresh map for each entry, so
								// adding enter_from and enter_method leaves the stored params
								// object unchanged. enter_method falls back to an empty string
								// when text is null.
								Map map = JsonParser2.fromJson(bizParams.toString(), new LinkedHashMap<>().getClass());
								map.put("enter_from", "personal_homepage");
								map.put("enter_method", fromMethod == null ? "" : fromMethod);
								EventTracker43.trackEventAll(eventName, map);
								result = Unit.INSTANCE;
								Result2.constructor_impl(result);
							} catch (Throwable e) {
								result = new ResultFailure(e);
								Result2.constructor_impl(result);
							}
							Result2.box_impl(result);
						}
					}
				}
			}
		}
	}

	/**
	 * With a non-null View target the toast is anchored on that view. Otherwise it falls back to
	 * the top scene host's activity, resolved through ActivityResolver2, and forces the light
	 * style. If the host, its activity or the resolved activity is null, nothing is shown.
	 */
	public final void showToast() {
		View host = (View) this.target;
		if (host != null) {
			String msg = this.text;
			ToastBuilder6 builder = new ToastBuilder6(host);
			builder.setText(msg);
			builder.show();
		} else {
			String msg = this.text;
			ScenePageHost scene = ActivityStack2.getTopHost();
			if (scene != null) {
				Activity activity = scene.getActivity();
				if (activity != null) {
					Activity resolved = ActivityResolver2.resolve(activity);
					if (resolved != null) {
						ToastBuilder6 builder = new ToastBuilder6(resolved);
						builder.setText(msg);
						builder.setForceLight(true);
						builder.show();
					}
				}
			}
		}
	}
}
