/*
 * Reacts to each new anchor list from an observed source. It optionally filters the list through
 * the e-commerce anchor service, narrows it to template anchors when a setting and the template
 * flag are on, and hands the result to the presenter. It then recomputes the enable flag of the
 * panel's e-commerce entries and reloads the adapter only when a flag flipped, syncs anchors with
 * the service, and collects product IDs for a product check when BC or BO is enabled. Finally, for
 * two shoot entry methods, it resets the filter view. All mutable state sits in the presenter and
 * its panel.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.commercialize.anchor.model.ProductAnchor
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15

import org.json.JSONObject

/**
 * Every constructor argument is read only inside onChanged; T is expected to be a list of
 * AnchorTransData.
 */
class AnchorListObserver<T>(
    private val presenter: AnchorPublishContext2,
    private val misc: ExtensionMisc,
    private val fragment: Fragment,
    private val owner: LifecycleOwner,
    private val callback: IAVPublishExtension.Callback
) : Observer<T> {
    override fun onChanged(list: T) {
        // Only the List part of this cast is checked at runtime; wrong element types fail later,
        // where an element is read.
        val it = list as List<AnchorTransData>
        var list2: MutableList<AnchorTransData>
        SettingsManager.getInstance()
        // A setting value of 0, the default, sends anchors through the service's
        // filterPublishAnchors with the presenter's creatorPublish and filter before preparation;
        // any other value only prepares them.
        if (SettingsManager.getIntValue("ec_publish_post_anchors", 0) == 0) {
            val service = ServiceManager.get().getService(IECommerceAnchorService::class.java)
            val middleware = presenter
            val creatorPublish = middleware.creatorPublish
            middleware.checkMusic(misc?.getCurrentMusic())
            misc.getMobParam().getCreationId()
            val filter = middleware.filter
            list2 = ArrayList<AnchorTransData>(presenter.prepareAnchors(service.filterPublishAnchors(it, creatorPublish, filter)))
        } else {
            list2 = ArrayList<AnchorTransData>(presenter.prepareAnchors(it))
        }
        val context = presenter
        // The template narrowing runs only when this flag is true and both misc and its
        // extensionDataRepo are non-null; otherwise list2 passes through unchanged.
        if (SearchSetting.setting.value as Boolean) {
            val misc = context.getMisc()
            if (misc != null) {
                val extensionDataRepo = misc.extensionDataRepo
                if (extensionDataRepo != null) {
                    val fromTemplateData = extensionDataRepo.isFromCreateTemplate()
                    // Anchors created from a template only keep the template anchor.
                    if (fromTemplateData != null && fromTemplateData.value == true) {
                        // Example: anchors of types template, product, template leave the two
                        // template entries, in their original order.
                        val arrayList = ArrayList<AnchorTransData>()
                        for (anchor in list2) {
                            if (anchor.getBusinessType() == AnchorType4.ANCHOR_PUGC_TEMPLATE.getTYPE()) {
                                arrayList.add(anchor)
                            }
                        }
                        list2 = arrayList
                    }
                }
            }
        }
        // inputList is a fresh copy, so the presenter and service calls below all receive the same
        // list, separate from list2.
        val inputList = ArrayList<AnchorTransData>(list2)
        val middleware2 = presenter
        middleware2.applyAnchors(inputList)
        middleware2.updateAnchorState(inputList)
        // The refresh callbacks run after the anchor state is updated, so they see the new list.
        for (function0 in middleware2.refreshCallbacks as ArrayList<Function0<Unit>>) {
            function0.invoke()
        }
        // This Boolean decides below whether product IDs are collected and checked, or whether the
        // BC and BO callbacks are reset to false.
        val navigate = presenter.applyAnchors(inputList)
        val middleware3 = presenter
        val panel = middleware3.panel
        if (panel != null) {
            val anchorCount = middleware3.anchorCount
            val lockState = middleware3.lockState
            val anchorMode = middleware3.anchorMode
            val hasAnchorTransData = ServiceManager.get().getService(IECommerceAnchorService::class.java).hasAnchorTransData(inputList)
            // Recomputes which e-commerce anchors may be enabled and tracks whether the panel must refresh.
            var changed = false
            // Motion-type and position-type entries follow different rules; an entry of neither
            // kind keeps its flag.
            for (anchorPublishStruct in panel.anchors) {
                if (ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorMotionIds().contains(anchorPublishStruct.type)) {
                    val wasEnabled = anchorPublishStruct.enable
                    // An anchorMode of 1 uses the entry's own incremental-creator flag, 2 forces
                    // incremental, and any other value means not incremental.
                    val incremental = if (anchorMode != 1) anchorMode == 2 else anchorPublishStruct.getEcIncrementalCreator()
                    // Example: incremental with anchorCount 2 gives false; not incremental with
                    // lockState 0 gives true; any nonzero lockState gives false.
                    val enabled = if (incremental && anchorCount > 0 || lockState != 0) false else true
                    anchorPublishStruct.enable = enabled
                    // An entry stays enabled only if the service finds no anchor trans data in
                    // inputList.
                    val finalEnable = enabled && !hasAnchorTransData
                    anchorPublishStruct.enable = finalEnable
                    // changed becomes true once any entry's final flag differs from its value
                    // before this pass.
                    changed = changed || (finalEnable xor wasEnabled)
                }
                if (ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorPositions().contains(anchorPublishStruct.type)) {
                    val wasEnabled = anchorPublishStruct.enable
                    // Position entries ignore anchorMode and are enabled only when anchorCount is
                    // 0 and lockState is 0.
                    val enabled = if (anchorCount == 0 && lockState == 0) true else false
                    anchorPublishStruct.enable = enabled
                    val finalEnable = enabled && !hasAnchorTransData
                    anchorPublishStruct.enable = finalEnable
                    changed = changed || (wasEnabled xor finalEnable)
                }
            }
            // The adapter is reloaded from panel.anchors only on a real change, and is skipped if
            // the panel has no adapter.
            if (changed) {
                val adapter = panel.anchorAdapter
                if (adapter != null) {
                    adapter.items = panel.anchors
                    adapter.notifyDataSetChanged()
                }
            }
        }
        SettingsManager.getInstance()
        // This is the same setting as above, so anchors are synced with the service only when it
        // is 0.
        val shouldCheckEcSettings = if (SettingsManager.getIntValue("ec_publish_post_anchors", 0) != 0) false else true
        if (shouldCheckEcSettings) {
            val service2 = ServiceManager.get().getService(IECommerceAnchorService::class.java)
            val creatorPublish = presenter.creatorPublish
            // The third argument is true when checkMusic rejects the current music.
            service2.syncPublishAnchors(inputList, creatorPublish, !presenter.checkMusic(misc?.getCurrentMusic()), misc.getMobParam().getCreationId(), AwS374S0200000_15(misc, presenter, 8))
        }
        // Nothing in this block runs unless the video service reports BC or BO enabled.
        if ((ServiceManager.get().getService(IECommerceVideoService::class.java).isBcEnabled() || ServiceManager.get().getService(IECommerceVideoService::class.java).isBoEnabled())) {
            if (navigate) {
                val productIdList = ArrayList<String>()
                // Motion-type anchors hold one ProductAnchor JSON whose productId is taken;
                // position-type anchors hold a product_id_list array whose elements are each read
                // as a String.
                for (anchor2 in inputList) {
                    val businessType = anchor2.getBusinessType()
                    if (ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorMotionIds().contains(businessType)) {
                        val content = anchor2.getAnchorContent()
                        val anchor3 = try {
                            val gson: Gson = GsonProvider.getGson()
                            val json = ServiceLocator9.getEcInitConfig()
                            // The target type depends on the init config's kotlinTypeOfEnable
                            // flag: a nullable Kotlin type converted to a Java type when it is
                            // set, otherwise the type token.
                            val parsed: Any? = GsonProtectorUtils.fromJson(gson, content,
                                    if (json != null && json.kotlinTypeOfEnable) TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(ProductAnchor::class.java))
                                    else ProductAnchorTypeToken().type)
                            // A null or non-ProductAnchor result skips this anchor, as does a
                            // parse exception of type s.
                            parsed as? ProductAnchor ?: continue
                        } catch (e: s) {
                            continue
                        }
                        val id = anchor3.productId
                        // Null or empty product IDs are not added.
                        if (id != null && id.length != 0) {
                            productIdList.add(id)
                        }
                    } else if (ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorPositions().contains(businessType)) {
                        try {
                            val optJSONArray = JSONObject(anchor2.getAnchorContent()).optJSONArray("product_id_list")
                            if (optJSONArray != null) {
                                val newList = ArrayList<String>()
                                val length = optJSONArray.length()
                                for (i in 0 until length) {
                                    // Each element is turned back into text and parsed by Gson;
                                    // example: the array ["12","34"] yields the IDs 12 and 34.
                                    val obj = optJSONArray.get(i).toString()
                                    val sid = try {
                                        val gson2: Gson = GsonProvider.getGson()
                                        val json2 = ServiceLocator9.getEcInitConfig()
                                        gson2.fromJson<Any?>(obj,
                                                if (json2 != null && json2.kotlinTypeOfEnable) TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(String::class.java))
                                                else StringListTypeToken7().type) as? String ?: continue
                                    } catch (e: s) {
                                        // A failing element is skipped, and the elements already
                                        // read are kept.
                                        continue
                                    }
                                    newList.add(sid)
                                }
                                // newList joins productIdList only after the whole array is read,
                                // so any other exception drops all IDs of this anchor.
                                productIdList.addAll(newList)
                            }
                        } catch (e: CancellationException) {
                            // CancellationException is rethrown so cancellation still propagates;
                            // every other Throwable is dropped.
                            throw e
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                // productIdList may be empty here; the caller's callback is wrapped in a
                // VideoAnchorCallback.
                ServiceManager.get().getService(IECommerceVideoService::class.java).checkProductAnchors(fragment, owner, productIdList, VideoAnchorCallback(callback))
            } else {
                // When applyAnchors returned false, BC is reported as false, false, and BO is
                // reported the same way only when BO is enabled.
                callback.onECUpdateBC(false, false)
                if (ServiceManager.get().getService(IECommerceVideoService::class.java).isBoEnabled()) {
                    callback.onECUpdateBO(false, false)
                }
            }
        }
        val middleware4 = presenter
        if (middleware4.shootPageFilter != null) {
            // Only these two enter methods trigger the reset; a null misc, mobParam or enter
            // method never matches.
            val filter4Enter = listOf("game_reward_plan_page", "gamecp_page_poi_videos_tab")
            val misc2 = middleware4.getMisc()
            val enterMethod = if (misc2 != null) {
                val mobParam = misc2.getMobParam()
                mobParam?.getShootEnterMethod()
            } else {
                null
            }
            if (filter4Enter.contains(enterMethod)) {
                val filter = middleware4.adapter
                filter.clearItems()
                filter.setMode(1)
                // The filter is asserted non-null with !!, so a null filter throws
                // NullPointerException at this point.
                val filterView = middleware4.filter!!
                filterView.reset()
                val params = ParamsBuilder()
                middleware4.fillParams(params)
                // add_link_show is logged with the presenter's filled params plus is_clickable set
                // to false.
                params.putObject(false, "is_clickable")
                EventTracker43.trackEventAll("add_link_show", params.params)
                val filterView2 = middleware4.filter!!
                filterView2.setDisableClickListener(AwS542S0100000_15(middleware4, 469))
                val filter2 = middleware4.filter!!
                filter2.refresh()
            }
        }
    }
}
