/*
 * Bridges finished asynchronous tasks to thirteen unrelated callbacks. One continuation class
 * holds a target object and an integer kind, and then() uses the kind to pick a static then$N
 * handler that casts target to the type that handler expects. Each handler wraps its work in a
 * TraceLogger begin/end pair with its own label, reads the task's result, error or cancel state,
 * and updates the target. Because the cast depends on kind, a caller must pair each kind with a
 * target of the matching type, or the handler throws ClassCastException. Handlers return null,
 * Unit.INSTANCE, the task itself or a further result for the chain.
 */
package app.ui;

import Y.MainColorAction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.k;
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.vm.EcSearchFeedCardVM;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedCardParams;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardVoucherInfo;
import com.ss.android.ugc.aweme.fe.method.ImageChooseActivity;
import com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.TrimPointResponse;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.qrcode.model.QRCodeInfo;
import com.ss.android.ugc.aweme.services.edit.PromoteReplaceMusicRequest;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task continuation that runs one of several callbacks, chosen by {@link #kind}, on the given target.
 */
public class ContinuationDispatcher2 implements TaskContinuation {
	/**
	 * Selects the handler in then(). Values 0 through 12 are handled, and any other value makes
	 * then() return null without touching target.
	 */
	public final int kind;
	/**
	 * Object handed to the selected handler. Its runtime type must match that handler's cast; for
	 * example, kind 2 needs an EcSearchFeedCardVM.
	 */
	public Object target;
	public ContinuationDispatcher2(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Stores only target and kind, like the two-argument constructor. then$12 is the handler that
	 * casts target to PendantResourceHolder.
	 */
	public ContinuationDispatcher2(PendantResourceHolder target, Context context, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object then(TaskExecutor9 task) {
		switch (kind) {
			case 0:
				return then$0 ((ContinuationDispatcher2) this, task);
			case 1:
				return then$1 ((ContinuationDispatcher2) this, task);
			case 2:
				return then$2 ((ContinuationDispatcher2) this, task);
			case 3:
				return then$3 ((ContinuationDispatcher2) this, task);
			case 4:
				return then$4 ((ContinuationDispatcher2) this, task);
			case 5:
				return then$5 ((ContinuationDispatcher2) this, task);
			case 6:
				return then$6 ((ContinuationDispatcher2) this, task);
			case 7:
				return then$7 ((ContinuationDispatcher2) this, task);
			case 8:
				return then$8 ((ContinuationDispatcher2) this, task);
			case 9:
				return then$9 ((ContinuationDispatcher2) this, task);
			case 10:
				return then$10((ContinuationDispatcher2) this, task);
			case 11:
				return then$11((ContinuationDispatcher2) this, task);
			case 12:
				return then$12((ContinuationDispatcher2) this, task);
		}
		// Reached only for a kind outside 0 to 12.
		return null;
	}
	/**
	 * Reports true only when the task was neither cancelled nor faulted and its Boolean result is
	 * true. The && short-circuits, so getResult is not unboxed for a failed or cancelled task.
	 */
	public static final Object then$0(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("ImagePipeline@addb.isInDiskCache$3");
		((SimpleResultSource) This.target).setResult((Boolean) ((!task.isCancelled() && !task.isFaulted()) && ((Boolean) task.getResult()).booleanValue()), true);
		TraceLogger.end("ImagePipeline@addb.isInDiskCache$3");
		return null;
	}
	/**
	 * Passes both result and error to the two-argument function whatever the outcome, leaving the
	 * function to tell them apart. It returns the same task, so later continuations see it
	 * unchanged.
	 */
	public static final Object then$1(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("ShopMallMixViewModel@a591.loadMixChunkData$1$4");
		((Function2) This.target).invoke(task.getResult(), task.getError());
		TraceLogger.end("ShopMallMixViewModel@a591.loadMixChunkData$1$4");
		return task;
	}
	/**
	 * Parses the result's string form as JSON and uses only the first element of
	 * data.search_vouchers. A task that is not completed, any missing level, or a JSONException
	 * posts null to voucherLiveData, so every shown branch posts some value.
	 */
	public static final Object then$2(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("EcSearchFeedCardVM@bb01.fetchCoupon$1");
		if (task.isCompleted()) {
			try {
				JSONObject dataObject = new JSONObject(((k) task.getResult()).toString()).optJSONObject("data");
				if (dataObject != null) {
					JSONArray vouchersArray = dataObject.optJSONArray("search_vouchers");
					if (vouchersArray != null) {
						JSONObject obj = vouchersArray.optJSONObject(0);
						if (obj != null) {
							String feedCardValue = obj.optString("feed_card_voucher_value", "");
							JSONObject voucherObject = obj.optJSONObject("voucher");
							// A missing voucher object gives a null string, which is passed to
							// fromJson as is.
							String voucherString = voucherObject == null ? null : ViewUtils5.stringify(voucherObject);
							FeedEcSearchCardVoucherInfo voucherInfo = (FeedEcSearchCardVoucherInfo) JsonListUtils.fromJson(FeedEcSearchCardVoucherInfo.class, voucherString);
							FeedCardParams feedCardParams = (FeedCardParams) JsonListUtils.fromJson(FeedCardParams.class, obj.optString("feed_card_params"));
							// Absent voucher fields fall back to defaults: empty strings for the
							// type id and text, -1 for cost type, null for daInfo.
							String voucherTypeId = voucherInfo == null || voucherInfo.voucherTypeId == null ? "" : voucherInfo.voucherTypeId;
							int costType = voucherInfo == null ? -1 : voucherInfo.costType == null ? -1 : ((int) voucherInfo.costType);
							String daInfo = voucherInfo == null ? null : voucherInfo.daInfo;

							// usableEndTime is multiplied by 1000, so 1700 becomes 1700000; a
							// missing voucher or end time gives 0.
							long endTime = (voucherInfo == null ? 0 : voucherInfo.usableEndTime == null ? 0 : ((long) voucherInfo.usableEndTime)) * 1000;
							String validTimeText = voucherInfo == null || voucherInfo.validTimeText == null ? "" : voucherInfo.validTimeText;
							// Only whether a voucher id is present is kept, not the id itself.
							boolean hasVoucherId = TextChecks.isPresent(voucherInfo == null ? null : voucherInfo.voucherId);

							// The arguments are positional, so their order must match the
							// CardClickTarget constructor.
							CardClickTarget target = new CardClickTarget(voucherTypeId, feedCardValue, costType, endTime, validTimeText, hasVoucherId, daInfo, feedCardParams);
							((EcSearchFeedCardVM) This.target).voucherLiveData.postValue(target);
						} else {
							((EcSearchFeedCardVM) This.target).voucherLiveData.postValue(null);
						}
					} else {
						((EcSearchFeedCardVM) This.target).voucherLiveData.postValue(null);
					}
				} else {
					((EcSearchFeedCardVM) This.target).voucherLiveData.postValue(null);
				}
			} catch (JSONException e) {
				((EcSearchFeedCardVM) This.target).voucherLiveData.postValue(null);
			}
		} else {
			((EcSearchFeedCardVM) This.target).voucherLiveData.postValue(null);
		}
		TraceLogger.end("EcSearchFeedCardVM@bb01.fetchCoupon$1");
		return Unit.INSTANCE;
	}
	public static final Object then$3(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("ImageChooseActivity@dd41.loadData$2");
		// A null or empty result list dismisses the loading dialog and shows the tips view with a
		// fixed string resource. A non-empty list hides the tips, dismisses the dialog and fills
		// the adapter.
		if (CollectionCheckKt.isNullOrEmpty((Collection) task.getResult())) {
			LoadingDialog3 dialog = ((ImageChooseActivity) This.target).loadingDialog;
			if (dialog != null) {
				dialog.dismiss();
				DialogUtils4.afterDismiss(dialog);
			}
			TextView tips = ((ImageChooseActivity) This.target).tipsView;
			if (tips != null) {
				// 0 is the value of View.VISIBLE.
				ViewUtils5.setVisibility(tips, 0);
			}
			if (((ImageChooseActivity) This.target).tipsView != null) {
				((ImageChooseActivity) This.target).tipsView.setText(((ImageChooseActivity) This.target).getResources().getString(R.string.ll9));
			}
		} else {
			TextView tips = ((ImageChooseActivity) This.target).tipsView;
			if (tips != null) {
				// 8 is the value of View.GONE.
				ViewUtils5.setVisibility(tips, 8);
			}
			LoadingDialog3 dialog = ((ImageChooseActivity) This.target).loadingDialog;
			if (dialog != null) {
				dialog.dismiss();
				DialogUtils4.afterDismiss(dialog);
			}
			// The adapter gets its data before the next step attaches it to the recycler view.
			if (((ImageChooseActivity) This.target).imageAdapter != null) {
				((ImageChooseActivity) This.target).imageAdapter.setData((Collection) task.getResult());
			}
			if (((ImageChooseActivity) This.target).imageRecyclerView != null) {
				((ImageChooseActivity) This.target).imageRecyclerView.setAdapter(((ImageChooseActivity) This.target).imageAdapter);
			}
			BaseItemAnimator2 baseItemAnimator = null;
			if (((ImageChooseActivity) This.target).imageRecyclerView != null) {
				baseItemAnimator = ((ImageChooseActivity) This.target).imageRecyclerView.getItemAnimator();
			}
			// Change animations are turned off only for an ItemAnimatorImpl; instanceof is also
			// false for a null animator or a missing recycler view.
			if (baseItemAnimator instanceof ItemAnimatorImpl) {
				((ItemAnimatorImpl) baseItemAnimator).supportsChangeAnimations = false;
			}
			// Copies the activity's selection and finish callbacks onto the adapter; this step is
			// skipped when the adapter is null.
			if (((ImageChooseActivity) This.target).imageAdapter != null) {
				((ImageChooseActivity) This.target).imageAdapter.onSelectCallback = ((ImageChooseActivity) This.target).onSelectCallback;
				((ImageChooseActivity) This.target).imageAdapter.onFinishCallback = ((ImageChooseActivity) This.target).onFinishCallback;
			}
		}
		TraceLogger.end("ImageChooseActivity@dd41.loadData$2");
		return null;
	}
	public static final Object then$4(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("ShareQRCodeApi@5342.getQRCodeInfo$1");
		// Picks onSuccess or onFailure from MainThreadExecutor3.isSuccess. The task == null checks
		// pass null to the callback instead of dereferencing a null task.
		if (MainThreadExecutor3.isSuccess(task)) {
			((QRCodeInfoCallback) This.target).onSuccess(task == null ? null : (QRCodeInfo) task.getResult());
		} else {
			((QRCodeInfoCallback) This.target).onFailure(task == null ? null : task.getError());
		}
		TraceLogger.end("ShareQRCodeApi@5342.getQRCodeInfo$1");
		return Unit.INSTANCE;
	}
	public static final Object then$5(ContinuationDispatcher2 This, TaskExecutor9 task) {
		Object result;
		TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.replaceDirectInPromoteScene$2");
		// A faulted or cancelled task only logs and ends with a task already resolved to -1.
		// Otherwise the promote replace service is prepared and the request held in target is
		// sent.
		if ((task.isFaulted() || task.isCancelled())) {
			boolean isErrorCode = false;
			final Exception exception = task.getError();
			// Only an ApiServerException2 with error code 3013002 takes the special logging
			// branch; any other error logs the generic network message.
			if ((exception instanceof ApiServerException2) && ((BaseApiException) exception).getErrorCode() == 3013002) {
				isErrorCode = true;
			}
			if (isErrorCode) {
				ApiServerException2 exception2;
				if (task.getError() instanceof ApiServerException2) {
					exception2 = (ApiServerException2) task.getError();
				} else {
					exception2 = null;
				}
				// With that code, an empty server message logs the error's toString, and a
				// non-empty one logs only the code.
				boolean isEmpty = TextUtils.isEmpty(exception2 == null ? null : exception2.getErrorMsg());
				if (isEmpty) {
					ToolsLog.log("ReplaceMusicToolbarScene", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("first network error ").append(task.getError() == null ? null : task.getError().toString())));
				} else {
					ToolsLog.log("ReplaceMusicToolbarScene", "error code 3013002");
				}
			} else {
				ToolsLog.log("ReplaceMusicToolbarScene", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("first network error ").append(task.getError() == null ? null : task.getError().toString())));
			}
			result = TaskExecutor9.forResult(-1);
		} else {
			// prepare() runs before replaceMusic each time, here and in then$6.
			ServiceManager.get().getService(IPromoteReplaceMusicService.class).prepare();
			result = PromoteReplaceMusicHelper.replaceMusic((PromoteReplaceMusicRequest) This.target, null);
		}
		TraceLogger.end("ReplaceMusicServiceImpl@cb3a.replaceDirectInPromoteScene$2");
		return result;
	}
	public static final Object then$6(ContinuationDispatcher2 This, TaskExecutor9 task) {
		Object result;
		TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.retryInPromoteScene$3");
		// Follows then$5 for the retry path. On failure it logs one fixed line and returns
		// Unit.INSTANCE rather than a task holding -1.
		if (!task.isFaulted() && !task.isCancelled()) {
			ServiceManager.get().getService(IPromoteReplaceMusicService.class).prepare();
			result = PromoteReplaceMusicHelper.replaceMusic((PromoteReplaceMusicRequest) This.target, null);
		} else {
			ToolsLog.log("ReplaceMusicToolbarScene", "Retry error code 3013002");
			result = Unit.INSTANCE;
		}
		TraceLogger.end("ReplaceMusicServiceImpl@cb3a.retryInPromoteScene$3");
		return result;
	}
	public static final Object then$7(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("UserQRCodeCardViewV2@5a5a.setData$2L");
		// A non-null Drawable result becomes the placeholder image, with center crop and no fade,
		// and qrCodeLoaded is set. A null result leaves both the view and the flag unchanged.
		if (task.getResult() != null) {
			((UserQRCodeCardView) This.target).qrCodeView.getHierarchy().setFadeDuration(0);
			((UserQRCodeCardView) This.target).qrCodeView.getHierarchy().setPlaceholderImage((Drawable) task.getResult(), ImageScaleTypes.CENTER_CROP);
			((UserQRCodeCardView) This.target).qrCodeLoaded = true;
		}
		TraceLogger.end("UserQRCodeCardViewV2@5a5a.setData$2L");
		return null;
	}
	public static final Object then$8(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("StitchWithMovieHelper@c4b6.privacyGrantAndNext$2");
		// aweme is replaced only by a non-null result from a successful task. next() runs in every
		// case, so the flow goes on after a failure with the previous aweme.
		if (!task.isFaulted() && !task.isCancelled()) {
			if (task.getResult() != null) {
				((StitchMovieHelper) This.target).aweme = (Aweme) task.getResult();
			}
		}
		((StitchMovieHelper) This.target).next();
		TraceLogger.end("StitchWithMovieHelper@c4b6.privacyGrantAndNext$2");
		return null;
	}
	public static final Object then$9(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("DuetWithMovieHelper@adfe.privacyGrantAndNext$2L");
		// Same steps as then$8, applied to a DuetMovieHelper target.
		if (!task.isFaulted() && !task.isCancelled()) {
			if (task.getResult() != null) {
				((DuetMovieHelper) This.target).aweme = (Aweme) task.getResult();
			}
		}
		((DuetMovieHelper) This.target).next();
		TraceLogger.end("DuetWithMovieHelper@adfe.privacyGrantAndNext$2L");
		return null;
	}
	public static final Object then$10(ContinuationDispatcher2 This, TaskExecutor9 task) {
		TraceLogger.begin("ImageChooseUploadActivity@57f9.loadData$2");
		// Same steps as then$3, applied to an ImageChooseUploadActivity target.
		if (CollectionCheckKt.isNullOrEmpty((Collection) task.getResult())) {
			LoadingDialog3 dialog = ((ImageChooseUploadActivity) This.target).loadingDialog;
			if (dialog != null) {
				dialog.dismiss();
				DialogUtils4.afterDismiss(dialog);
			}
			TextView tips = ((ImageChooseUploadActivity) This.target).tipsView;
			if (tips != null) {
				ViewUtils5.setVisibility(tips, 0);
			}
			if (((ImageChooseUploadActivity) This.target).tipsView != null) {
				((ImageChooseUploadActivity) This.target).tipsView.setText(((ImageChooseUploadActivity) This.target).getResources().getString(R.string.ll9));
			}
		} else {
			TextView tips = ((ImageChooseUploadActivity) This.target).tipsView;
			if (tips != null) {
				ViewUtils5.setVisibility(tips, 8);
			}
			LoadingDialog3 dialog = ((ImageChooseUploadActivity) This.target).loadingDialog;
			if (dialog != null) {
				dialog.dismiss();
				DialogUtils4.afterDismiss(dialog);
			}
			if (((ImageChooseUploadActivity) This.target).imageAdapter != null) {
				((ImageChooseUploadActivity) This.target).imageAdapter.setData((Collection) task.getResult());
			}
			if (((ImageChooseUploadActivity) This.target).imageRecyclerView != null) {
				((ImageChooseUploadActivity) This.target).imageRecyclerView.setAdapter(((ImageChooseUploadActivity) This.target).imageAdapter);
			}
			BaseItemAnimator2 baseItemAnimator = null;
			if (((ImageChooseUploadActivity) This.target).imageRecyclerView != null) {
				baseItemAnimator = ((ImageChooseUploadActivity) This.target).imageRecyclerView.getItemAnimator();
			}
			if (baseItemAnimator instanceof ItemAnimatorImpl) {
				((ItemAnimatorImpl) baseItemAnimator).supportsChangeAnimations = false;
			}
			if (((ImageChooseUploadActivity) This.target).imageAdapter != null) {
				((ImageChooseUploadActivity) This.target).imageAdapter.onSelectCallback = ((ImageChooseUploadActivity) This.target).onSelectCallback;
				((ImageChooseUploadActivity) This.target).imageAdapter.onFinishCallback = ((ImageChooseUploadActivity) This.target).onFinishCallback;
			}
		}
		TraceLogger.end("ImageChooseUploadActivity@57f9.loadData$2");
		return null;
	}
	public static final Object then$11(ContinuationDispatcher2 This, TaskExecutor9 task) {
		Object result;
		TraceLogger.begin("CutMusicHandler@b30.onObserveMusicWaveData$1");
		// The task's result is itself a task, and its inner result is read as the
		// TrimPointResponse. Nothing on the controller changes when the outer task is not
		// completed or the response is null.
		if (task.isCompleted()) {
			TrimPointResponse response = (TrimPointResponse) ((TaskExecutor9) task.getResult()).getResult();
			if (response != null) {
				Float f = null;
				if (((CutMusicController) This.target).musicModel != null) {
					f = Float.valueOf(((CutMusicController) This.target).musicModel.getPreviewStartTime());
				}
				// Filtering runs only when the music model gives a preview start and the music
				// service asks for filtering.
				if (f != null) {
					IMusicService service = ServiceManager.get().getService(IMusicService.class);
					if (service.shouldFilterTrimPoints()) {
						final ArrayList newTrimPoints = new ArrayList();

						int startTime = 0;
						if (((CutMusicController) This.target).musicModel != null) {
							// The preview start is scaled by 1000 and truncated to int to compare
							// with trim points, so 12.5 becomes 12500. It stays 0 when the model
							// is null.
							startTime = (int) (((CutMusicController) This.target).musicModel.getPreviewStartTime() * 1000);
						}

						// The preview start goes first unless it already is a trim point.
						Iterable iterable = response.trimPoints;
						Iterator iterator = iterable.iterator();
						boolean containsStartTime = false;
						while (true) {
							if (!iterator.hasNext()) {
								break;
							}
							Object element = iterator.next();
							Integer point = (Integer) element;
							// The loop stops at the first match. containsStartTime is reset on
							// each non-match, so it ends true only after a break.
							if (point != null && point == startTime) {
								containsStartTime = true;
								break;
							}
							containsStartTime = false;
						}
						if (!containsStartTime) {
							// Index 0 of the still-empty list puts the start before every kept
							// point.
							ListProtector.add(newTrimPoints, 0, startTime);
						}
						int index = 0;

						// Keep only trim points far enough from the preview start.
						Iterable trimPoints = response.trimPoints;
						CutMusicController cutMusicController = (CutMusicController) This.target;
						iterator = trimPoints.iterator();
						while (true) {
							if (!iterator.hasNext()) {
								break;
							}
							Object item = iterator.next();
							// index is only counted and checked for overflow; it does not decide
							// which points are kept.
							if ((index) < 0) {
								ListUtils9.throwIndexOverflow();
								throw null;
							}
							Integer tp = (Integer) item;
							// Points within cutDuration*10 of the start are dropped. With
							// cutDuration 300, a start of 12500 keeps 16000 but drops 14000. A
							// point equal to the start is kept only when the start was not
							// inserted above.
							if (Math.abs(tp - startTime) > cutMusicController.cutDuration * 10 || (containsStartTime && tp == startTime)) {
								newTrimPoints.add(tp);
							}
							index++;
						}
						// The filtered list replaces the response's points. Clearing trimTypes
						// next also means the localMusicPaths update below is skipped after
						// filtering.
						response.trimPoints = newTrimPoints;

						response.trimTypes = null;
					}
				}
				// At most the first three points become selectedIndexes. With five points,
				// subList(0, 3) gives a view of elements 0 to 2 backed by response.trimPoints. A
				// null or empty list clears selectedIndexes and the model's trim point list.
				if (response.trimPoints != null && response.trimPoints.size() > 0) {
					if (response.trimPoints.size() > 3) {
						((CutMusicController) This.target).selectedIndexes = response.trimPoints.subList(0, 3);
					} else {
						((CutMusicController) This.target).selectedIndexes = response.trimPoints;
					}
				} else {
					((CutMusicController) This.target).selectedIndexes = null;
					if (((CutMusicController) This.target).musicModel != null) {
						((CutMusicController) This.target).musicModel.setTrimPointList(null);
					}
				}
				if (response.trimTypes != null && !response.trimTypes.isEmpty()) {
					((CutMusicController) This.target).localMusicPaths = response.trimTypes;
				}
			}
		}
		result = Unit.INSTANCE;
		TraceLogger.end("CutMusicHandler@b30.onObserveMusicWaveData$1");
		return result;
	}
	public static final Object then$12(ContinuationDispatcher2 This, TaskExecutor9 task) {
		Object result;
		TraceLogger.begin("PendantLottieResource@ccd6.loadResource$3");
		// A true result ends loading, notifies each queued listener once, then empties the list so
		// those listeners are not called again. A false result starts a reload.
		if ((boolean) task.getResult()) {
			((PendantResourceHolder) This.target).isLoading = false;
			for (ResourceLoadListener listener : (ArrayList<ResourceLoadListener>) (ArrayList) ((PendantResourceHolder) This.target).listeners) {
				listener.onSuccess();
			}
			((ArrayList) ((PendantResourceHolder) This.target).listeners).clear();
		} else {
			PendantLoadCallback target = new PendantLoadCallback(((PendantResourceHolder) This.target));
			PendantResourceInfo resourceInfo = ((PendantResourceHolder) This.target).resourceInfo;
			// The reload runs on the IO scheduler and retries up to Long.MAX_VALUE times, as the
			// predicate allows. Results go to a callback wrapping the holder on the main
			// scheduler. With a null resourceInfo no reload starts and isLoading is left
			// unchanged.
			if (resourceInfo != null) {
				AsyncStream.fromCallable(new ResourceCallable(resourceInfo, 1)).retry(Long.MAX_VALUE, new PendantRetryPredicate(resourceInfo)).flatMap(new MainColorAction(resourceInfo, 3), false).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(new ResultObserver(target, 2));
			}
		}
		result = Unit.INSTANCE;
		TraceLogger.end("PendantLottieResource@ccd6.loadResource$3");
		return result;
	}
}
