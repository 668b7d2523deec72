/*
 * Bundles four deep-link and recording entry actions into one service load callback, where the
 * integer kind picks the behaviour and target and data carry that kind's arguments. When loading
 * finishes, onLoad sends kind 0 to the publish-route parser, kind 1 to creation from a JSON query
 * parameter, kind 2 to the recorder and kind 3 to a campaign creation config. onDismiss, onFailed
 * and onOK forward to the superclass versions for kinds 0 to 3 and do nothing for any other kind.
 * Each loader casts target and data to the types its kind expects, so the constructor arguments
 * must match the kind.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.deeplink.actions.internal.WWACampaignAction
import com.ss.android.ugc.aweme.deeplink.actions.internal.WWACampaignAddYoursModel
import com.ss.android.ugc.aweme.deeplink.actions.internal.WWACampaignModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.IAVRouterIntentParse
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.ugc.aweme.creation.base.AddYoursModel
import com.ss.ugc.aweme.creation.base.BasicModel
import com.ss.ugc.aweme.creation.base.MusicModel
import com.ss.ugc.aweme.creation.base.PropModel
import com.ss.ugc.aweme.creation.base.TrackModel

class DeepLinkLoadCallback : IExternalService.ServiceLoadCallback {
    /**
     * Selects the branch in every override; a value outside 0 to 3 makes all four callbacks do
     * nothing.
     */
    val kind: Int
    /**
     * Untyped argument slots whose meaning depends on kind; for example kind 1 reads target as Uri
     * and data as Activity, while kind 2 reads target as Context and data as RecordConfig.Builder.
     */
    var target: Object?
    var data: Object?

    constructor(activity: Activity, uri: Uri, kind: Int) {
        this.kind = kind
        // Kind 0 keeps the activity first; the other kinds store the uri first.
        if (kind != 0) {
            // This layout matches loadCreation for kind 1; kinds 2 and 3 read types this
            // constructor cannot supply, so they need the three-argument constructor.
            this.target = uri
            this.data = activity
        } else {
            this.target = activity
            this.data = uri
        }
    }

    /**
     * Stores the arguments exactly as given, so callers must pass the types the chosen kind casts
     * to; kinds 0 and 2 cast outside any try, so a mismatch throws ClassCastException from onLoad.
     */
    constructor(target: Object?, data: Object?, kind: Int) {
        this.kind = kind
        this.target = target
        this.data = data
    }

    /**
     * Each numbered delegate runs the inherited implementation of its callback, so kinds 0 to 3
     * all share the superclass behaviour.
     */
    private fun delegateDismiss0(callback: DeepLinkLoadCallback) {
        super.onDismiss()
    }

    private fun delegateDismiss1(callback: DeepLinkLoadCallback) {
        super.onDismiss()
    }

    private fun delegateDismiss2(callback: DeepLinkLoadCallback) {
        super.onDismiss()
    }

    private fun delegateDismiss3(callback: DeepLinkLoadCallback) {
        super.onDismiss()
    }

    private fun delegateFailed0(callback: DeepLinkLoadCallback) {
        super.onFailed()
    }

    private fun delegateFailed1(callback: DeepLinkLoadCallback) {
        super.onFailed()
    }

    private fun delegateFailed2(callback: DeepLinkLoadCallback) {
        super.onFailed()
    }

    private fun delegateFailed3(callback: DeepLinkLoadCallback) {
        super.onFailed()
    }

    /**
     * Kind 0 loader: obtains the main service through the pluggable service lookup and hands the
     * activity and uri to its route parser; if the service or the parser is absent, the link is
     * dropped without error.
     */
    private fun loadIntentRoute(callback: DeepLinkLoadCallback, asyncAVService: AsyncAVService, j: Long) {
        val iMainService = pluggableSpi(IMainService::class.java)
        if (iMainService != null) {
            val avRouterIntentParse: IAVRouterIntentParse? = iMainService.getAVRouterIntentParse()
            if (avRouterIntentParse != null) {
                avRouterIntentParse.handlePublishVideoRouteUri(callback.target as Activity, callback.data as Uri)
            }
        }
    }

    /**
     * Kind 1 loader: reads the json query parameter from the uri, deserializes it with the shared
     * Gson into a creation config and starts creation on the activity.
     */
    private fun loadCreation(callback: DeepLinkLoadCallback, asyncAVService: AsyncAVService, j: Long) {
        // Malformed deep link payloads are ignored.
        try {
            // An exception from a wrong cast or invalid JSON lands in the empty catch, so creation
            // is not started for that link.
            val json = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(callback.target as Uri, "json")
            val em = GsonProviderHolder.getInstance().getGson().fromJson(json, CreationConfigModelCompat::class.java)
            asyncAVService.uiService().startCreationFromDeepLink(callback.data as Activity, em)
        } catch (e: Exception) {
        }
    }

    /**
     * Kind 2 loader: builds the RecordConfig only at load time and starts recording on the given
     * context; unlike kinds 1 and 3, no try surrounds it, so failures propagate to the caller.
     */
    private fun loadRecord(callback: DeepLinkLoadCallback, asyncAVService: AsyncAVService, j: Long) {
        asyncAVService.uiService().recordService().startRecord(callback.target as Context, (callback.data as RecordConfig.Builder).build())
    }

    /**
     * Kind 3 loader: decodes the campaign JSON from the action's deep link, copies each field that
     * is present into the creation BasicModel, then starts creation on the context held in data.
     */
    private fun loadCampaign(callback: DeepLinkLoadCallback, asyncAVService: AsyncAVService, j: Long) {
        // Malformed deep link payloads are ignored.
        try {
            val json = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter((callback.target as WWACampaignAction).getDeepLinkUri(), "json")
            val campaignModel: WWACampaignModel? = GsonProviderHolder.getInstance().getGson().fromJson(json, WWACampaignModel::class.java)
            val em = CreationConfigModelCompat()
            // pageStack and the default BasicModel are set even when the JSON decodes to null, so
            // creation still starts, just with an empty basic model.
            em.pageStack = "1"
            val basicModel = BasicModel(ComposeType.ComposeType_Default, null, null, null, ArrayList(), null, null, null, null, null, null, null, null, null, null, null, ArrayList(), null, LinkedHashMap(), LinkedHashMap(), ArrayList(), null)
            // Each optional field is copied only when non-null, so the BasicModel defaults stay
            // otherwise; a payload with only musicId yields a music model and no prop, track or
            // add-yours entry.
            if (campaignModel != null) {
                val addYours: WWACampaignAddYoursModel? = campaignModel.addyours
                if (addYours != null) {
                    val addYoursModel = AddYoursModel(null, null, null, null)
                    addYoursModel.ayEnterEdit = addYours.ayEnterEdit
                    addYoursModel.ayEnterMethod = addYours.ayEnterMethod
                    addYoursModel.ayText = addYours.ayText
                    basicModel.addyours = addYoursModel
                }
                val musicId = campaignModel.musicId
                if (musicId != null) {
                    val musicModel = MusicModel(null)
                    musicModel.musicId = musicId
                    basicModel.music = musicModel
                }
                val effectId = campaignModel.effectId
                if (effectId != null) {
                    val propModel = PropModel(null)
                    propModel.effectId = effectId
                    basicModel.prop = propModel
                }
                if (campaignModel.musicSelectedFrom != null) {
                    val trackModel = TrackModel(null, null, null, null, null, null, null, null, LinkedHashMap(), null, null)
                    trackModel.musicSelectedFrom = campaignModel.musicSelectedFrom
                    basicModel.track = trackModel
                }
                val hashTags = campaignModel.hashTags
                if (hashTags != null) {
                    basicModel.challenges = hashTags
                }
                val landingBack = campaignModel.landingBack
                if (landingBack != null) {
                    // If this conversion throws, the catch below abandons the whole launch, not
                    // just this field.
                    basicModel.landingPage = landingBack.toInt()
                }
                // extraDict always receives completed_event, force_land_record_page and
                // wwa_show_story_button, while the campaign id, channel and back url keys are
                // added only when present.
                val linkedHashMap = LinkedHashMap<String, String>()
                linkedHashMap["completed_event"] = campaignModel.completedEvent.toString()
                linkedHashMap["force_land_record_page"] = "true"
                val campaignId = campaignModel.campaignId
                if (campaignId != null) {
                    linkedHashMap["wwa_campaign_id"] = campaignId
                }
                val sourcePlatformChannel = campaignModel.sourcePlatformChannel
                if (sourcePlatformChannel != null) {
                    linkedHashMap["wwa_source_platform_channel"] = sourcePlatformChannel
                }
                val backUrl = campaignModel.backUrl
                if (backUrl != null) {
                    // A non-empty back url is forced onto the app's own scheme.
                    if (backUrl.length != 0) {
                        // For example, a back url with an http scheme keeps its host, path and
                        // query and has only its scheme replaced, while an empty string is stored
                        // unchanged.
                        val parse = UriProtector.parse(backUrl)
                        if (parse.scheme != "aweme") {
                            val buildUpon = parse.buildUpon()
                            buildUpon.scheme("aweme")
                            linkedHashMap["wwa_back_url"] = buildUpon.build().toString()
                        } else {
                            linkedHashMap["wwa_back_url"] = backUrl
                        }
                    } else {
                        linkedHashMap["wwa_back_url"] = backUrl
                    }
                }
                linkedHashMap["wwa_show_story_button"] = campaignModel.showStoryButton.toString()
                basicModel.extraDict = linkedHashMap
            }
            em.basic = basicModel
            // Here data is cast to Context, whereas kind 1 needs an Activity.
            asyncAVService.uiService().startCreationFromDeepLink(callback.data as Context, em)
        } catch (e: Exception) {
        }
    }

    private fun delegateOk0(callback: DeepLinkLoadCallback) {
        super.onOK()
    }

    private fun delegateOk1(callback: DeepLinkLoadCallback) {
        super.onOK()
    }

    private fun delegateOk2(callback: DeepLinkLoadCallback) {
        super.onOK()
    }

    private fun delegateOk3(callback: DeepLinkLoadCallback) {
        super.onOK()
    }

    /**
     * Any kind outside 0 to 3 falls through without reaching the superclass.
     */
    override fun onDismiss() {
        val i = this.kind
        if (i == 0) {
            delegateDismiss0(this)
        } else if (i == 1) {
            delegateDismiss1(this)
        } else if (i == 2) {
            delegateDismiss2(this)
        } else if (i == 3) {
            delegateDismiss3(this)
        }
    }

    override fun onFailed() {
        val i = this.kind
        if (i == 0) {
            delegateFailed0(this)
        } else if (i == 1) {
            delegateFailed1(this)
        } else if (i == 2) {
            delegateFailed2(this)
        } else if (i == 3) {
            delegateFailed3(this)
        }
    }

    /**
     * Runs the loader for this kind once the service is available; each loader assumes the target
     * and data layout set up by the constructor.
     */
    override fun onLoad(asyncAVService: AsyncAVService, j: Long) {
        val i = this.kind
        if (i == 0) {
            loadIntentRoute(this, asyncAVService, j)
        } else if (i == 1) {
            loadCreation(this, asyncAVService, j)
        } else if (i == 2) {
            loadRecord(this, asyncAVService, j)
        } else if (i == 3) {
            loadCampaign(this, asyncAVService, j)
        }
    }

    override fun onOK() {
        val i = this.kind
        if (i == 0) {
            delegateOk0(this)
        } else if (i == 1) {
            delegateOk1(this)
        } else if (i == 2) {
            delegateOk2(this)
        } else if (i == 3) {
            delegateOk3(this)
        }
    }
}
