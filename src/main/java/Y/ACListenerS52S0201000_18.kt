/*
 * Handles clicks for four unrelated views in one listener, choosing the body by type and casting
 * first and second to the objects that body expects. Type 0 opens a banner's route with tracking
 * parameters and reports the click. Type 1 toggles a SKU selection, type 2 checks a sub-payment
 * option and may log it, and type 3 switches the product page's purchase method. Each body reads
 * position in its own way: as a frame index, a clicked item index, a logged index or the new
 * purchase method. A first or second of another type than the body casts to throws
 * ClassCastException.
 */
package Y

import X.BannerPagerAdapter
import X.BannerTracker
import X.EventTracker
import X.PaymentLogger
import X.PaymentMethodMatcher
import X.PurchaseMethodVo
import X.SkuFlowLayout
import X.SkuItem
import X.SkuSwitchSource
import X.StringUtils
import X.SubPaymentMethodsView
import X.SubPaymentView
import X.toJsonString

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.purchasemethod.PdpPurchaseMethodVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import org.json.JSONObject

// One class serves several click listeners; type selects which body runs.
class ACListenerS52S0201000_18(var first:Any?,var second:Any?,var position:Int,val type:Int):android.view.View.OnClickListener{override fun onClick(view:android.view.View){when(type){0->{
val bannerPagerAdapter=first as BannerPagerAdapter
// Clicks are ignored while the banner is mostly transparent
if(bannerPagerAdapter.bannerView.alpha>0.8f){
val bannerFrame=ListProtector.get(bannerPagerAdapter.frames,position)
// A frame with no schema builds a route from an empty string rather than failing on null.
val smartRoute=SmartRouter.buildRoute((second as SmartImageView).context,bannerFrame.getSchema()?:"")
// The enter method and source default to the auction pair, so any source other than "auction",
// including null, is reported as "trends_banner" with source "trends".
var string="auction_banner"
val bannerInfo=bannerPagerAdapter.viewModel.bannerInfo
var source=bannerInfo?.source
if(source=="auction"){
}else{
string="trends_banner"
source="trends"
}
// Only shop and live banners get extra parameters, each in its own format; every other banner type
// opens its route with none.
if(bannerFrame.getBannerType()==BannerType.ChannelBannerFrameType_Shop.value){
val jsonObject=JSONObject()
jsonObject.put("source_previous_page",source)
jsonObject.put("enter_method",string)
jsonObject.put("source_module",(first as BannerPagerAdapter).viewModel.bannerInfo?.module)
// enter_from is "homepage_mall" only when the service exists and the experiment check returns
// true; a missing service gives "mall".
jsonObject.put("enter_from",if((pluggableSpi(IECommerceMallService::class.java) as IECommerceMallService?)?.hitTopTabExpExperiment()!=true)"mall" else "homepage_mall")
smartRoute.withParam("trackParams",toJsonString(jsonObject))
}else if(bannerFrame.getBannerType()==BannerType.ChannelBannerFrameType_Live.value){
val jsonObject2=JSONObject()
jsonObject2.put("source_module",(first as BannerPagerAdapter).viewModel.bannerInfo?.module)
jsonObject2.put("previous_page",source)
jsonObject2.put("action_type","click")
jsonObject2.put("enter_method",string)
smartRoute.withParam("log_extra",toJsonString(jsonObject2))
// Live banners carry enter_from_merge and enter_method as separate route parameters alongside the
// JSON log_extra.
smartRoute.withParam("enter_from_merge",if((pluggableSpi(IECommerceMallService::class.java) as IECommerceMallService?)?.hitTopTabExpExperiment()!=true)"mall" else "homepage_mall")
smartRoute.withParam("enter_method",string)
}
smartRoute.open()
val i=position
val trendingListViewModel=(first as BannerPagerAdapter).viewModel
// The click is reported after the route opens, with the same frame and position and the view
// model's source and source key.
BannerTracker.reportBannerEvent(bannerFrame,"tiktokec_banner_click",i,trendingListViewModel.pageFinder,trendingListViewModel.bannerInfo?.source,trendingListViewModel.bannerInfo?.sourceKey)}
}1->{
val skuItem=first as SkuItem
val skuFlowLayout=second as SkuFlowLayout
// An item marked keepSelected that is already selected does nothing, so it cannot be cleared by a
// second click.
if(skuItem.keepSelected&&skuItem==skuFlowLayout.selectedItem){
}else{
skuFlowLayout.interact=true
// Clicking the selected item again clears the selection
skuFlowLayout.selectedItem=if(skuFlowLayout.selectedItem==first)null else first as SkuItem
skuFlowLayout.refreshItems()
// Listeners are called after refreshItems, so selectedIndex already reflects the new selection.
skuFlowLayout.listener?.onSelectionChanged(skuFlowLayout.selectedIndex,skuFlowLayout.selectedItem)
// The last argument says whether anything is still selected; clicking the selected item again
// passes false.
skuFlowLayout.listener?.onItemClicked(skuFlowLayout.selectedIndex,position,first as SkuItem,skuFlowLayout.selectedItem!=null)}
}2->{
val subPaymentView=first as SubPaymentView
val subPaymentMethodsView=second as SubPaymentMethodsView
// A click on an already checked option does nothing, so callbacks and logging fire only on a real
// change.
if(subPaymentView.isChecked()){
}else{
// Other options are cleared before this one is checked, so only one stays checked.
subPaymentMethodsView.resetChecked()
subPaymentView.setChecked(true)
subPaymentMethodsView.getPaymentMethod()?.selectedSubPaymentMethod=subPaymentView.getSubPaymentMethod()
var subPaymentMethod=subPaymentView.getSubPaymentMethod()
if(subPaymentMethod!=null){
// The change callback runs only when this view has a sub-payment method.
subPaymentMethodsView.getOnSubPaymentCheckChanged().invoke(subPaymentMethod)}
// Under auto-select, the chosen method is also stored as EventTracker.lastSubPayment.
if(subPaymentMethodsView.getAutoSelect()){
subPaymentMethod=subPaymentView.getSubPaymentMethod()
if(subPaymentMethod!=null){
EventTracker.lastSubPayment=subPaymentMethod}
}
// Logging is skipped when the new selection matches the pending bank code.
if(!PaymentMethodMatcher.matches(subPaymentMethodsView.getPaymentMethod()?.selectedSubPaymentMethod,PaymentLogger.pendingBankCode)){
PaymentMethodMatcher.matches(subPaymentMethodsView.defaultSubPaymentMethod,subPaymentView.getSubPaymentMethod())
val paymentLogger=subPaymentMethodsView.getPaymentLogger()
if(paymentLogger!=null){
val paymentMethod=subPaymentMethodsView.getPaymentMethod()
// A missing payment method or sub-method is logged with an empty type name.
val paymentTypeName=if(paymentMethod!=null)paymentMethod.getTypeName() else ""
val selectedSubPaymentMethod=subPaymentView.getSubPaymentMethod()
val subPaymentTypeName=if(selectedSubPaymentMethod!=null)selectedSubPaymentMethod.getTypeName() else ""
PaymentLogger.logPaymentSelect(paymentLogger,paymentTypeName,subPaymentTypeName,position,StringUtils.isNonEmpty(subPaymentView.getSubPaymentMethod()?.extraInfo),subPaymentView.getSubPaymentMethod()?.availability?.getStatusCode(),subPaymentMethodsView.getAutoSelect(),null,null,subPaymentMethodsView.getPaymentMethod(),null,null,subPaymentView.getSubPaymentMethod()?.getDiscountTypes(),3456)}
}
// These flags are reset after every real change, so the next click sees auto-select off,
// default-choose off and no pending bank code.
subPaymentMethodsView.setAutoSelect(false)
subPaymentMethodsView.setDefaultChoose(false)
PaymentLogger.pendingBankCode=null
}
}
3->{
val purchaseMethodVo=second as PurchaseMethodVo
val methodVH=first as PdpPurchaseMethodVH
val num:Int?=position
// Position 1 is labelled "subscribe"; every other position, for example 0 or 2, is labelled
// "one-time purchase".
val string=if(num==null||num==0){
"one-time purchase"
}else if(num==1){
"subscribe"
}else{
"one-time purchase"}
val i2=position
(methodVH.pdpViewModel.value as PdpViewModel).eventTracker?.trackEvent("purchase_method",null,string,methodVH.buildPurchaseMethodParams(purchaseMethodVo,i2),null,null,null)
val pdpViewModel=(first as PdpPurchaseMethodVH).pdpViewModel.value as PdpViewModel
val i21=position
// The panel state is copied with purchaseMethod set to position; if the state is null it stays
// null.
pdpViewModel.skuPanelState=pdpViewModel.skuPanelState?.copy(purchaseMethod=i21)
// The SKU info is then refreshed from that state, tagged with CHANGE_PURCHASE_METHOD as its
// source.
pdpViewModel.updateSkuInfo(pdpViewModel.skuPanelState,true,false,false,SkuSwitchSource.CHANGE_PURCHASE_METHOD,true)
}
}
}
}
