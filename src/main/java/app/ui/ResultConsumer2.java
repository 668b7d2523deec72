/*
 * Routes the subscribe, success and error callbacks of a single-result observer to one of eight
 * operations, chosen by the variant given to the constructor, and passes each outcome to the
 * object stored in target. Variants 0 to 6 handle subscription payment requests. On success, the
 * response counts as good only when its errorCode is non-null and exactly 0. On error, the
 * callback gets false, a new response built from null and -1, and the original throwable. Variant
 * 7 drives a presenter's unbind flow instead, logging progress and updating the presenter's view.
 * target is cast differently for each variant, so its runtime type must match.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.profile.business.ur.edit.InstagramPresenter;

public class ResultConsumer2 implements ResultObserver3 {
    /**
     * Selects the operation. Any value outside 0 to 7 makes all three callbacks do nothing.
     */
    public final int variant;
    /**
     * A result callback for variants 0 to 6, each of which checks it for null and drops the result
     * when it is null. For variant 7 it is the presenter, which is used without a null check.
     */
    public Object target;

    /**
     * Error path for variant 2. Failures here arrive with a non-null throwable, while rejections
     * seen in onSuccess arrive with a null one, so the callback can tell a failed request apart
     * from a non-zero errorCode.
     */
    public static final void onErrorChangeSubscription(ResultConsumer2 consumer, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("doChangeSubscription, onError:").append(th));
        // The replacement response is created even when target is null, in which case it is built
        // and dropped.
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = new MinisPaymentNetworkResponse<>(null, Integer.valueOf(-1));
        SubscriptionChangeCallback subscriptionChangeCallback = (SubscriptionChangeCallback) consumer.target;
        if (subscriptionChangeCallback != null) {
            subscriptionChangeCallback.onResult(false, minisPaymentNetworkResponse, th);
        }
    }

    /**
     * Error path for variant 3. The callback gets the same false flag, replacement response and
     * throwable as the other subscription operations.
     */
    public static final void onErrorCreateSubscription(ResultConsumer2 consumer, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("doCreateSubscription, onError:").append(th));
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = new MinisPaymentNetworkResponse<>(null, Integer.valueOf(-1));
        SubscriptionCreateCallback subscriptionCreateCallback = (SubscriptionCreateCallback) consumer.target;
        if (subscriptionCreateCallback != null) {
            subscriptionCreateCallback.onResult(false, minisPaymentNetworkResponse, th);
        }
    }

    /**
     * Error path for variant 4, whose target is a TierInfoCallback.
     */
    public static final void onErrorFetchSubscriptionDetail(ResultConsumer2 consumer, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("doFetchSubscriptionDetailInfo, onError:").append(th));
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = new MinisPaymentNetworkResponse<>(null, Integer.valueOf(-1));
        TierInfoCallback tierInfoCallback = (TierInfoCallback) consumer.target;
        if (tierInfoCallback != null) {
            tierInfoCallback.onResult(false, minisPaymentNetworkResponse, th);
        }
    }

    /**
     * Error path for variant 5. Its message text is the same as variant 3's, and its callback
     * takes only the flag and the response, so the throwable is not passed on.
     */
    public static final void onErrorCreatePaymentSubscription(ResultConsumer2 consumer, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("doCreateSubscription, onError:").append(th));
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = new MinisPaymentNetworkResponse<>(null, Integer.valueOf(-1));
        PaymentResponseCallback paymentResponseCallback = (PaymentResponseCallback) consumer.target;
        if (paymentResponseCallback != null) {
            paymentResponseCallback.onResult(false, minisPaymentNetworkResponse);
        }
    }

    /**
     * Error path for variant 7. It logs the throwable, then asks the presenter's view to show the
     * unbind error. A null target throws NullPointerException here.
     */
    public static final void onErrorUnbind(ResultConsumer2 consumer, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.error(th);
        ((InstagramPresenter) consumer.target).view.showUnbindError();
    }

    /**
     * Variants 0 to 6 ignore the disposable entirely, so this observer keeps no handle for
     * cancelling the request.
     */
    public static final void onSubscribeChangeSubscription(ResultConsumer2 consumer, _03s5 disposable) {
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    public static final void onSubscribeCreateSubscription(ResultConsumer2 consumer, _03s5 disposable) {
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    public static final void onSubscribeTierInfo(ResultConsumer2 consumer, _03s5 disposable) {
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    /**
     * Variant 7 is the only one that reacts to onSubscribe, and it only logs the start.
     */
    public static final void onSubscribeUnbind(ResultConsumer2 consumer, _03s5 disposable) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("InstagramPresenter", "Start onSubscribe");
    }

    /**
     * Success path for variant 2. For example, errorCode 0 gives onResult(true, response, null),
     * while errorCode 5 or a null errorCode gives onResult(false, response, null). obj must be a
     * MinisPaymentNetworkResponse or the cast throws.
     */
    public static final void onSuccessChangeSubscription(ResultConsumer2 consumer, Object obj) {
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = (MinisPaymentNetworkResponse) obj;
        int i = OptimizerHelper.blackDenseRegionValue;
        // Reading errorCode dereferences the response, so a null success value throws
        // NullPointerException instead of reaching the callback.
        Integer num = minisPaymentNetworkResponse.errorCode;
        // The null check comes first, so a missing code is treated as failure rather than unboxed.
        if (num == null || num.intValue() != 0) {
            SubscriptionChangeCallback subscriptionChangeCallback = (SubscriptionChangeCallback) consumer.target;
            if (subscriptionChangeCallback != null) {
                subscriptionChangeCallback.onResult(false, minisPaymentNetworkResponse, null);
                return;
            }
            return;
        }
        SubscriptionChangeCallback subscriptionChangeCallback2 = (SubscriptionChangeCallback) consumer.target;
        if (subscriptionChangeCallback2 != null) {
            subscriptionChangeCallback2.onResult(true, minisPaymentNetworkResponse, null);
        }
    }

    /**
     * Success path for variant 3, with the same rule: only a boxed 0 yields true, and the
     * throwable argument is always null.
     */
    public static final void onSuccessCreateSubscription(ResultConsumer2 consumer, Object obj) {
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = (MinisPaymentNetworkResponse) obj;
        int i = OptimizerHelper.blackDenseRegionValue;
        Integer num = minisPaymentNetworkResponse.errorCode;
        if (num == null || num.intValue() != 0) {
            SubscriptionCreateCallback subscriptionCreateCallback = (SubscriptionCreateCallback) consumer.target;
            if (subscriptionCreateCallback != null) {
                subscriptionCreateCallback.onResult(false, minisPaymentNetworkResponse, null);
                return;
            }
            return;
        }
        SubscriptionCreateCallback subscriptionCreateCallback2 = (SubscriptionCreateCallback) consumer.target;
        if (subscriptionCreateCallback2 != null) {
            subscriptionCreateCallback2.onResult(true, minisPaymentNetworkResponse, null);
        }
    }

    /**
     * Success path for variant 4. A response whose code is not 0 is still handed over in full,
     * with false, so the caller can inspect it.
     */
    public static final void onSuccessTierInfo(ResultConsumer2 consumer, Object obj) {
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = (MinisPaymentNetworkResponse) obj;
        int i = OptimizerHelper.blackDenseRegionValue;
        Integer num = minisPaymentNetworkResponse.errorCode;
        if (num == null || num.intValue() != 0) {
            TierInfoCallback tierInfoCallback = (TierInfoCallback) consumer.target;
            if (tierInfoCallback != null) {
                tierInfoCallback.onResult(false, minisPaymentNetworkResponse, null);
                return;
            }
            return;
        }
        TierInfoCallback tierInfoCallback2 = (TierInfoCallback) consumer.target;
        if (tierInfoCallback2 != null) {
            tierInfoCallback2.onResult(true, minisPaymentNetworkResponse, null);
        }
    }

    /**
     * Success path for variant 5. The callback takes two arguments, so no null throwable is
     * passed.
     */
    public static final void onSuccessPaymentSubscription(ResultConsumer2 consumer, Object obj) {
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = (MinisPaymentNetworkResponse) obj;
        int i = OptimizerHelper.blackDenseRegionValue;
        Integer num = minisPaymentNetworkResponse.errorCode;
        if (num == null || num.intValue() != 0) {
            PaymentResponseCallback paymentResponseCallback = (PaymentResponseCallback) consumer.target;
            if (paymentResponseCallback != null) {
                paymentResponseCallback.onResult(false, minisPaymentNetworkResponse);
                return;
            }
            return;
        }
        PaymentResponseCallback paymentResponseCallback2 = (PaymentResponseCallback) consumer.target;
        if (paymentResponseCallback2 != null) {
            paymentResponseCallback2.onResult(true, minisPaymentNetworkResponse);
        }
    }

    /**
     * Success path for variant 7. It ignores obj and clears the view's binding by passing null to
     * updateBinding.
     */
    public static final void onSuccessUnbind(ResultConsumer2 consumer, Object obj) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("InstagramPresenter", "unbind onSuccess");
        ((InstagramPresenter) consumer.target).view.updateBinding(null);
    }

    /**
     * Error path for variant 1, which has the same shape as the other subscription error paths.
     */
    public static final void onErrorCancelSubscription(ResultConsumer2 consumer, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("doCancelSubscription, onError:").append(th));
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = new MinisPaymentNetworkResponse<>(null, Integer.valueOf(-1));
        CancelSubscriptionCallback cancelSubscriptionCallback = (CancelSubscriptionCallback) consumer.target;
        if (cancelSubscriptionCallback != null) {
            cancelSubscriptionCallback.onResult(false, minisPaymentNetworkResponse, th);
        }
    }

    /**
     * Does nothing; the disposable is not stored.
     */
    public static final void onSubscribeCancelSubscription(ResultConsumer2 consumer, _03s5 disposable) {
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    /**
     * Success path for variant 1. A non-null errorCode of 0 means true, and anything else means
     * false.
     */
    public static final void onSuccessCancelSubscription(ResultConsumer2 consumer, Object obj) {
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = (MinisPaymentNetworkResponse) obj;
        int i = OptimizerHelper.blackDenseRegionValue;
        Integer num = minisPaymentNetworkResponse.errorCode;
        if (num == null || num.intValue() != 0) {
            CancelSubscriptionCallback cancelSubscriptionCallback = (CancelSubscriptionCallback) consumer.target;
            if (cancelSubscriptionCallback != null) {
                cancelSubscriptionCallback.onResult(false, minisPaymentNetworkResponse, null);
                return;
            }
            return;
        }
        CancelSubscriptionCallback cancelSubscriptionCallback2 = (CancelSubscriptionCallback) consumer.target;
        if (cancelSubscriptionCallback2 != null) {
            cancelSubscriptionCallback2.onResult(true, minisPaymentNetworkResponse, null);
        }
    }

    /**
     * Error path for variant 0; the target is a SubscriptionListCallback.
     */
    public static final void onErrorFetchSubscriptionList(ResultConsumer2 consumer, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("doFetchSubscriptionList, onError:").append(th));
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = new MinisPaymentNetworkResponse<>(null, Integer.valueOf(-1));
        SubscriptionListCallback subscriptionListCallback = (SubscriptionListCallback) consumer.target;
        if (subscriptionListCallback != null) {
            subscriptionListCallback.onResult(false, minisPaymentNetworkResponse, th);
        }
    }

    /**
     * Does nothing, like every subscription variant's onSubscribe.
     */
    public static final void onSubscribeFetchSubscriptionList(ResultConsumer2 consumer, _03s5 disposable) {
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    /**
     * Success path for variant 0. The whole response is passed on in both outcomes, and only the
     * flag differs.
     */
    public static final void onSuccessFetchSubscriptionList(ResultConsumer2 consumer, Object obj) {
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = (MinisPaymentNetworkResponse) obj;
        int i = OptimizerHelper.blackDenseRegionValue;
        Integer num = minisPaymentNetworkResponse.errorCode;
        if (num == null || num.intValue() != 0) {
            SubscriptionListCallback subscriptionListCallback = (SubscriptionListCallback) consumer.target;
            if (subscriptionListCallback != null) {
                subscriptionListCallback.onResult(false, minisPaymentNetworkResponse, null);
                return;
            }
            return;
        }
        SubscriptionListCallback subscriptionListCallback2 = (SubscriptionListCallback) consumer.target;
        if (subscriptionListCallback2 != null) {
            subscriptionListCallback2.onResult(true, minisPaymentNetworkResponse, null);
        }
    }

    /**
     * Does nothing; variant 6 needs no setup before its result arrives.
     */
    public static final void onSubscribeReactiveSubscription(ResultConsumer2 consumer, _03s5 disposable) {
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    /**
     * Success path for variant 6, using the same errorCode rule of a boxed 0 only.
     */
    public static final void onSuccessReactiveSubscription(ResultConsumer2 consumer, Object obj) {
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = (MinisPaymentNetworkResponse) obj;
        int i = OptimizerHelper.blackDenseRegionValue;
        Integer num = minisPaymentNetworkResponse.errorCode;
        if (num == null || num.intValue() != 0) {
            SubscriptionReactivateCallback subscriptionReactivateCallback = (SubscriptionReactivateCallback) consumer.target;
            if (subscriptionReactivateCallback != null) {
                subscriptionReactivateCallback.onResult(false, minisPaymentNetworkResponse, null);
                return;
            }
            return;
        }
        SubscriptionReactivateCallback subscriptionReactivateCallback2 = (SubscriptionReactivateCallback) consumer.target;
        if (subscriptionReactivateCallback2 != null) {
            subscriptionReactivateCallback2.onResult(true, minisPaymentNetworkResponse, null);
        }
    }

    /**
     * Error path for variant 6. The callback gets false, the replacement response and the
     * throwable.
     */
    public static final void onErrorReactiveSubscription(ResultConsumer2 consumer, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("doReactiveSubscription, onError:").append(th));
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = new MinisPaymentNetworkResponse<>(null, Integer.valueOf(-1));
        SubscriptionReactivateCallback subscriptionReactivateCallback = (SubscriptionReactivateCallback) consumer.target;
        if (subscriptionReactivateCallback != null) {
            subscriptionReactivateCallback.onResult(false, minisPaymentNetworkResponse, th);
        }
    }

    /**
     * Does nothing for variant 5.
     */
    public static final void onSubscribePaymentSubscription(ResultConsumer2 consumer, _03s5 disposable) {
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    @Override // X.ResultObserver3
    public final void onError(Throwable th) {
        // The variant numbers do not follow the order the methods are declared in: 0 list, 1
        // cancel, 2 change, 3 create, 4 detail, 5 payment, 6 reactivate, 7 unbind.
        switch (this.variant) {
            case 0:
                onErrorFetchSubscriptionList(this, th);
                return;
            case 1:
                onErrorCancelSubscription(this, th);
                return;
            case 2:
                onErrorChangeSubscription(this, th);
                return;
            case 3:
                onErrorCreateSubscription(this, th);
                return;
            case 4:
                onErrorFetchSubscriptionDetail(this, th);
                return;
            case 5:
                onErrorCreatePaymentSubscription(this, th);
                return;
            case 6:
                onErrorReactiveSubscription(this, th);
                return;
            case 7:
                onErrorUnbind(this, th);
                return;
            default:
                return;
        }
    }

    @Override // X.ResultObserver3
    public final void onSubscribe(_03s5 disposable) {
        // Only case 7 does any work; cases 0 to 6 reach empty bodies.
        switch (this.variant) {
            case 0:
                onSubscribeFetchSubscriptionList(this, disposable);
                return;
            case 1:
                onSubscribeCancelSubscription(this, disposable);
                return;
            case 2:
                onSubscribeChangeSubscription(this, disposable);
                return;
            case 3:
                onSubscribeCreateSubscription(this, disposable);
                return;
            case 4:
                onSubscribeTierInfo(this, disposable);
                return;
            case 5:
                onSubscribePaymentSubscription(this, disposable);
                return;
            case 6:
                onSubscribeReactiveSubscription(this, disposable);
                return;
            case 7:
                onSubscribeUnbind(this, disposable);
                return;
            default:
                return;
        }
    }

    @Override // X.ResultObserver3
    public final void onSuccess(Object obj) {
        // The value is cast to MinisPaymentNetworkResponse for cases 0 to 6; case 7 never reads
        // it.
        switch (this.variant) {
            case 0:
                onSuccessFetchSubscriptionList(this, obj);
                return;
            case 1:
                onSuccessCancelSubscription(this, obj);
                return;
            case 2:
                onSuccessChangeSubscription(this, obj);
                return;
            case 3:
                onSuccessCreateSubscription(this, obj);
                return;
            case 4:
                onSuccessTierInfo(this, obj);
                return;
            case 5:
                onSuccessPaymentSubscription(this, obj);
                return;
            case 6:
                onSuccessReactiveSubscription(this, obj);
                return;
            case 7:
                onSuccessUnbind(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * target may be null for variants 0 to 6, which then drop every result, but it must be
     * non-null for variant 7.
     */
    public ResultConsumer2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
