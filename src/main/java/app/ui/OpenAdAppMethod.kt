package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.utility.dfid.AutoDFIDManager
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterAdapterService
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.service.IEcUgVSAService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Bridge method "openAdApp": opens an ad link through the commercial router when it applies,
 * otherwise as a deeplink in a third-party app or through the open-request chain.
 */
class OpenAdAppMethod:BaseBridgeMethod3(){
/**
 * Bridge name returned by getName and passed to BtmTokenFactory.createToken in both handleOpen and
 * tryOpenInRouter.
 */
val method="openAdApp"
/**
 * Looked up through ServiceManager on first use of value; only tryOpenInRouter reads it, to
 * transform the raw ad for the router context.
 */
val routerTransform:DeferredValue2<ICRouterModelTransform> =LazyFactory2.createLazy{
        ServiceManager.get().getService(ICRouterModelTransform::class.java)
}

/**
 * Handles the parameters and opens the link.
 * @param params The bridge call parameters.
 * @param callback Receives the result of the call.
 */
fun handleOpen(params:OpenAppParams,callback:CompletionBlock<OpenResultModel>){
    // Data-flow tracking scope for this call
    AutoDFIDManager.enter(arrayOf(DfidRecord(1207964161,
        intArrayOf(11098, 11097, 11094, 11093, 11092, 11091, 11090, 11089, 11088, 11087, 11086, 11085))))
    // The finally block calls AutoDFIDManager.exit on every early return below, so the enter above
    // always has a matching exit.
    try {
    // Only the value 1 selects the deeplink path; any other value goes through the open-request
    // builder.
    var route_deeplink:Boolean=params.isDeeplink==1
    val jsbSecureId=params.jsbSecureDataflowId
    //1.Try to route first; if successful, nothing else needs to run.
    if(tryOpenInRouter(params,callback)){
        // The router has already reported to the callback (success or token failure), so
        // continuing would answer the same call twice.
        return
    }
    val context:Context?=IBridgeSdkContext?.context
    val temp=BtmTokenFactory.createToken(jsbSecureId,method)
    val secureCode=temp.second
    // The token result carries the secure code in second and an error message in third; a null
    // code fails the call with that message.
    if(secureCode==null){
        BridgeCallbacks.fail(callback,0,temp.third)
        return
    }
    // A null container makes holder, adSpecialInfoHolder and config null too; each lookup below is
    // null-safe and passes those nulls on.
    val container= SparkContext.catch(IBridgeSdkContext?.containerID)

    val holder=container?.resolve(AdRecordSource::class.java)
    val adSpecialInfoHolder=holder?.find(AdSpecialInfoHolder::class.java)
    // Refreshed before AdOpenConfig is read, so config reflects the refreshed holder.
    adSpecialInfoHolder?.refresh()
    val config=adSpecialInfoHolder?.find(AdOpenConfig::class.java)

    val refer=params.refer
    val openUrl=params.url
    // Only an empty url is rejected; a blank one such as " " continues.
    if(openUrl.isEmpty()){
        BridgeCallbacks.fail(callback,0,"empty url")
        return
    }
//2.Get the actual URL.
    var finalUrl:String=openUrl
    val vsaService=pluggableSpi(IEcUgVSAService::class.java)
    if(vsaService!=null){
        val resolved_url=vsaService.resolveUrl(context,AdClickContext.current()?.anchorInfo,openUrl,params.adClickFrom)
        // The resolved URL replaces the original only when it is non-null and not blank; a
        // resolver returning "" keeps openUrl.
        if(resolved_url!=null && resolved_url.isBlank().not()){
            finalUrl=resolved_url
        }
    }
//3.If it's a deeplink, open it in the third-party app and end the invocation.
    if(route_deeplink){
        // The deeplink path skips the download event and the builder; openInThirdApp reports
        // success or failure itself.
        openInThirdApp(callback,finalUrl,refer)
        return
    }
    val mob_bundle=holder?.find(Bundle::class.java)
    // Stays false if anything in the try block throws, which leads to the "can not handle url"
    // failure.
    var handled=false
    try {
        val hostCtx=holder?.find(Context::class.java)?:AppContextProvider.getContext()
        val extra=AdLandingParamsFactory.create(finalUrl,"",0,0,0,0,null,config,null,mob_bundle,refer,0,secureCode)
		val builder=OpenRequestBuilder()
        builder.config.openParams=extra
        builder.attachContext(hostCtx)
        builder.addInterceptor(OpenInterceptor())
        builder.addInterceptor(OpenFallbackInterceptor(hostCtx,extra))
        handled=builder.config.isValid()
    }
    catch (ex:Throwable){
        // The throwable is reported and swallowed, so the call ends in the failure callback
        // instead of propagating.
        ex.report()
    }
    // Success means the builder config passed isValid; the event is posted and code 1 returned.
    if(handled){
        AdEventBus.post(DownloadSuccessEvent())
        val openResult=create(OpenResultModel::class.java, IBridgeSdkContext?.containerID)
        openResult.code=1
        callback.onSuccess(openResult, "")
        return
    }
    BridgeCallbacks.fail(callback,0,"can not handle url")
    } finally {
        AutoDFIDManager.exit()
    }
}

// Opens the link in a third-party app.
fun openInThirdApp(callback:CompletionBlock<OpenResultModel>,realUrl:String,openSource:String?){
    var context:Context?=null
    val rootActivity:ContextWrapper?=ActivityTracker.getCurrentActivity()
    if(rootActivity!=null){
        context=rootActivity.baseContext
    }
    // Fails when there is no current activity, no preload session state, or
    // AdLinkChecker.canDownload returns false.
    if(context==null || AdPreloadSession.getSessionState()==null || AdLinkChecker.canDownload(context,realUrl) ==false){
        BridgeCallbacks.fail(callback,0,"can not open third app")
        return
    }
    // The session state is read again; if it is null now, launch stays false and no app is
    // started.
    val session=AdPreloadSession.getSessionState()
    var launch=false
    if(session!=null){
        launch=ThirdAppLauncher.launch(context,UriProtector.parse(realUrl))
    }
    // The event records whether ThirdAppLauncher.launch succeeded.
    ThirdAppEvents.openThirdApp(
        openSource, realUrl,launch
    )
val openResult=create(OpenResultModel::class.java, IBridgeSdkContext?.containerID)
    // Code 1 is sent even when launch is false; the launch outcome only appears in the event
    // above.
    openResult.code=1
    callback.onSuccess(openResult, "")
}

// Try the router first. Returns true when the router took over the call.
fun tryOpenInRouter(params:OpenAppParams,callback:CompletionBlock<OpenResultModel>):Boolean{
    val refer=params.refer
    // Calls from the landing page never use the router and fall back to the flow in handleOpen.
    if(refer=="landing_page"){
        return false
    }
    val holder=SparkContext.catch(IBridgeSdkContext?.containerID)?.resolve(AdRecordSource::class.java)
    val get=ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(AdLandingParamsFactory.extractAweme(holder))
    // When the adapter is disabled for this aweme, false lets handleOpen continue with its own
    // flow.
    if(ServiceManager.get().getService(ICRouterAdapterService::class.java).isEnabledFor(1000, get, AdLandingParamsFactory.extractAdInfo(get))==false){
        return false
    }
    val innerToken=BtmTokenFactory.createToken(params.jsbSecureDataflowId,method)
    val secureCode=innerToken.second
    if(secureCode==null){
        BridgeCallbacks.fail(callback,0,innerToken.third)
        // Returns true because the callback has already failed; handleOpen must not answer again.
        return true
    }
    val routerContext=holder?.find(Context::class.java)?:AppContextProvider.getContext()
    val ct=IBridgeSdkContext?.context
    // Use the bridge context unless its activity is finishing or destroyed.
    val safeActivity:Context?=if(ct !=null && ActivityFinder2.findActivity(ct)?.isFinishing!=true && ActivityFinder2.findActivity(ct)?.isDestroyed!=true){
        ct
    } else ActivityStack2.top()?.getContext()
    val url=AdLandingParamsFactory.buildUrl(safeActivity,get,params.adClickFrom,params.url)
    ServiceManager.get().getService(ICRouterManager::class.java).route(
        CRouterContext(routerContext,get?.aid ?: "",get,get?.let{toRawAd(it)},(routerTransform.value).transform(get?.let{toRawAd(it)})),
        CRouterClickPayload (
        eventFrom = "all_jsb",
        bundleSource = refer,bundleRefer = "draw_ad",enterType=1000,requestPage = refer,),
       CRouterAdParams(url,secureCode,params.isDeeplink==1,null),
        { code: Int ->
            val openResult=create(OpenResultModel::class.java, IBridgeSdkContext?.containerID)
            // The router's own code is passed through unchanged, unlike the fixed code 1 in the
            // other paths.
            openResult.code=code
            callback.onSuccess(openResult, "")
        },
         holder?.find(Bundle::class.java)?.getBoolean("not_open_by_profile_page") != true
    ).start()
    // True means the route has started; the callback is answered later by the lambda above.
    return true

}

override fun getName():String{return method}

override fun handle(params:XBaseParamModel,callback:CompletionBlock<OpenResultModel>, ctx:BridgeContext2){
    AutoDFIDManager.enter(arrayOf(DfidRecord(1207964161,
        intArrayOf(11098, 11097, 11094, 11093, 11092, 11091, 11090, 11089, 11088, 11087, 11086, 11085))))
    try {
        // A params object that is not OpenAppParams throws ClassCastException; the tracking scope
        // entered here wraps the one handleOpen enters itself.
        handleOpen(params as OpenAppParams,callback)
    } finally {
        AutoDFIDManager.exit()
    }
}
}
