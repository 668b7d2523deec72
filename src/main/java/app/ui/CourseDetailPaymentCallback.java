/*
 * Adapts the fetch task's callbacks to the course detail screen by turning each outcome into a
 * call on one of the injected functions. An error becomes a CourseDetailErrorInfo holding an error
 * code, a detail code and display text; the text comes from the error itself or from a string
 * resource picked by stage and codes. Business template errors also trigger onBizFailure. A
 * successful business fetch passes the course detail data on, or reports a business failure when
 * that data is missing. Contract and payment results are forwarded only when they carry a value.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.util.GlobalContext;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.GetSMBCourseDetailResponse;

public final class CourseDetailPaymentCallback implements FetchTaskCallback {
    public final PcsCourseDetailVM viewModel;
    public final Function0<Unit> onBizFailure;
    public final Function1<CourseDetailErrorInfo, Unit> onErrorInfo;
    public final Function1<EnvCheckResult, Unit> onEnvResult;
    public final Function1<GetSMBCourseDetailResponse.Data, Unit> onDataLoaded;
    public final Function1<ProductDetailInfo, Unit> onContractResult;

    public CourseDetailPaymentCallback(
            PcsCourseDetailVM viewModel,
            Function0<Unit> onBizFailure,
            Function1<? super CourseDetailErrorInfo, Unit> onErrorInfo,
            Function1<? super EnvCheckResult, Unit> onEnvResult,
            Function1<? super GetSMBCourseDetailResponse.Data, Unit> onDataLoaded,
            Function1<? super ProductDetailInfo, Unit> onContractResult) {
        this.viewModel = viewModel;
        this.onBizFailure = onBizFailure;
        // The casts only narrow the static type. Each function consumes its argument, so one
        // declared for a supertype also accepts these values.
        this.onErrorInfo = (Function1<CourseDetailErrorInfo, Unit>) onErrorInfo;
        this.onEnvResult = (Function1<EnvCheckResult, Unit>) onEnvResult;
        this.onDataLoaded = (Function1<GetSMBCourseDetailResponse.Data, Unit>) onDataLoaded;
        this.onContractResult = (Function1<ProductDetailInfo, Unit>) onContractResult;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(FetchError fetchError) {
        PaymentStage stage;
        Integer errorCode;
        Integer detailCode;
        int messageRes;
        this.viewModel.getClass();
        BizTemplateFetchError bizTemplateFetchError = fetchError instanceof BizTemplateFetchError ? (BizTemplateFetchError) fetchError : null;
        // An already-purchased client check ends the handling here, so neither onBizFailure nor
        // onErrorInfo is called.
        if (bizTemplateFetchError != null) {
            CourseResultError clientCheckException = bizTemplateFetchError.getClientCheckException();
            if (clientCheckException != null && (clientCheckException instanceof UserAlreadyPurchasedError)) {
                return;
            }
        }
        if (fetchError instanceof BizTemplateFetchError) {
            this.onBizFailure.invoke();
        }
        // A null error leaves both stage and code null, which leads to the generic message below.
        if (fetchError != null) {
            stage = fetchError.getStage();
            errorCode = fetchError.getErrorCode();
        } else {
            stage = null;
            errorCode = null;
        }
        if (fetchError instanceof GpProductFetchError) {
            GpProductFetchError gpProductFetchError = (GpProductFetchError) fetchError;
            detailCode = gpProductFetchError != null ? gpProductFetchError.getDetailCode() : null;
        } else {
            detailCode = null;
        }
        String messageDisplay = fetchError != null ? fetchError.getMessageDisplay() : null;
        // Without a display message from the error, pick a default one for the stage and codes
        if (!LiveUtilsKt.hasText(messageDisplay)) {
            if (stage == PaymentStage.BIZ_TEMPLATE_FETCH) {
                messageRes = R.string.khq;
            } else {
                if (stage == PaymentStage.GP_PRODUCT_FETCH) {
                    if (errorCode != null) {
                        int iIntValue = errorCode.intValue();
                        // Example: GP_PRODUCT_FETCH with code 301 and detail code 3 starts with
                        // R.string.kho. It switches to R.string.khp only if the package lookup
                        // below throws NameNotFoundException, and stays R.string.kho when there is
                        // no context or package manager.
                        if (iIntValue == 301 && detailCode != null && detailCode.intValue() == 3) {
                            messageRes = R.string.kho;
                            Context applicationContext = GlobalContext.getApplicationContext();
                            if (applicationContext != null) {
                                PackageManager packageManager = applicationContext.getPackageManager();
                                if (packageManager != null) {
                                    // The message differs depending on whether the Play Store app is installed
                                    try {
                                        PackageInfoHelper.getPackageInfo(packageManager, "com.android.vending", 0);
                                    } catch (PackageManager.NameNotFoundException unused) {
                                        messageRes = R.string.khp;
                                    }
                                }
                            }
                        } else if (iIntValue == 0) {
                            // Code 0 gets its own text, while 301 with any other detail code and
                            // 302 share R.string.q00. Any other code, a null code or any other
                            // stage falls back to R.string.wnq.
                            messageRes = R.string.wqo;
                        } else if (iIntValue == 301 || iIntValue == 302) {
                            messageRes = R.string.q00;
                        } else {
                            messageRes = R.string.wnq;
                        }
                    } else {
                        messageRes = R.string.wnq;
                    }
                } else {
                    messageRes = R.string.wnq;
                }
            }
            messageDisplay = ResourceUtils.getStringResource(messageRes);
        }
        // getStringResource may leave this null, so the callback receives empty text rather than
        // null.
        if (messageDisplay == null) {
            messageDisplay = "";
        }
        Function1<CourseDetailErrorInfo, Unit> function1 = this.onErrorInfo;
        // Here -1 stands for a missing error and for the detail code of any error that is not a
        // GpProductFetchError. For example, a BizTemplateFetchError reports its own code with
        // detail code -1.
        int errorCode2 = fetchError != null ? fetchError.getErrorCode() : -1;
        int detailCode2 = -1;
        if (fetchError instanceof GpProductFetchError) {
            GpProductFetchError gpProductFetchError2 = (GpProductFetchError) fetchError;
            if (gpProductFetchError2 != null) {
                detailCode2 = gpProductFetchError2.getDetailCode();
            }
        }
        function1.invoke(new CourseDetailErrorInfo(errorCode2, detailCode2, messageDisplay));
    }

    @Override
    public void onContractSuccess(ContractSuccess contractSuccess) {
        ProductDetailInfo productDetailInfo;
        // A result without a contract is dropped without any callback.
        if (contractSuccess != null && (productDetailInfo = contractSuccess.contract) != null) {
            this.onContractResult.invoke(productDetailInfo);
        }
    }

    @Override
    public void onBizFetchSuccess(BizFetchResult result) {
        Object obj;
        BaseResponse baseResponse;
        Object obj2 = null;
        if (result != null) {
            obj = result.value;
        } else {
            obj = null;
        }
        // The value must be an ApiResponse, read through its BaseResponse data field. Anything
        // else, including a null result, ends in the failure branch below.
        if (obj instanceof ApiResponse) {
            baseResponse = (BaseResponse) obj;
        } else {
            baseResponse = null;
        }
        if (baseResponse != null) {
            obj2 = baseResponse.data;
        }
        if (obj2 instanceof GetSMBCourseDetailResponse.Data) {
            this.onDataLoaded.invoke((GetSMBCourseDetailResponse.Data) obj2);
        } else {
            // Logs under the pcs_payment tag and then reports a business failure, the same outcome
            // as a business template error in onError.
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("pcs_payment", "onBizFetchSuccess data is null");
            this.onBizFailure.invoke();
        }
    }

    @Override
    public void onPaymentResult(TaskResultWrapper envCheckResult) {
        EnvCheckResult envCheckResult2;
        // Only a wrapper carrying a non-null EnvCheckResult reaches onEnvResult.
        if (envCheckResult != null && (envCheckResult2 = envCheckResult.result) != null) {
            this.onEnvResult.invoke(envCheckResult2);
        }
    }
}
