/*
 * Turns a feed item's podcast data into event parameters in three variants, each filling a new
 * PodcastParamProvider with string values: flags are "1" or "0", and missing URLs or ids become
 * empty strings. buildParams also adds bracketed TTS and VC voice id lists. buildPlayParams fills
 * only the preview flag, URL and episode id. buildSimpleParams fills the same three and also sets
 * those defaults when there is no item, where the other two return an untouched provider.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 播客
 */
class PodcastConverterImpl : MobParamsProvider {
    override fun buildParams(nv: FeedParamContext): EventParam3 {
        val event = nv.aweme
        if(event == null) return PodcastParamProvider()
        val params = PodcastParamProvider()
        if(event.podcastInfo != null){                  // 播客
            // A null preview flag counts as false and gives "0".
            params.isPodcastPreview = if(event.podcastInfo.isPodcastPreview == true) "1" else "0"       // 是否是预览版
            // Only the first URL is used; a missing address or list leaves url null, which is sent
            // as an empty string.
            val url = event.podcastInfo.playAddr?.urlList?.let { ListUtils17.getOrNull(0, it) as String? }                // url
            params.playUrl = if (StringChecks.isNotEmpty(url)) url else ""
            if(event.podcastInfo.episodeItemId != null){
                params.episodeItemId = event.podcastInfo.episodeItemId                  // 剧集项目id
            } else params.episodeItemId = ""
        } else{
            params.isPodcastPreview = "0";
            params.playUrl = ""
            params.episodeItemId = ""
        }
        if(event.ttsVoiceIDs != null){     // TTS语音id
            // The ids are joined by PanelParamsBuilder.joinIds and wrapped in square brackets;
            // hasTtsVoice is "1" only for a non-empty list, and a null list leaves both fields
            // unset.
            params.ttsVoiceIds = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(PanelParamsBuilder.joinIds(event.ttsVoiceIDs)).append(']'))
            params.hasTtsVoice = if(event.ttsVoiceIDs != null && !event.ttsVoiceIDs.isEmpty()) "1" else "0"
        }
        if(event.vcVoiceIDs != null){  // VC语音id
            // VC ids use the same bracketed format but have no matching presence flag.
            params.vcVoiceIds = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(PanelParamsBuilder.joinIds(event.vcVoiceIDs)).append(']'))
        }
        return params
    }

    override fun buildPlayParams(nv: FeedParamContext): EventParam3 {
        val event = nv.aweme
        if(event == null) return PodcastParamProvider()
        val params = PodcastParamProvider()
        if(event.podcastInfo != null){
            params.isPodcastPreview = if(event.podcastInfo.isPodcastPreview == true) "1" else "0"
            // The first URL is used only when the list has at least one entry and that entry is
            // non-empty; every other case gives an empty string.
            params.playUrl =
                if (event.podcastInfo.playAddr != null && event.podcastInfo.playAddr.urlList != null
                    && event.podcastInfo.playAddr?.urlList?.size!! > 0
                ) {
                    if (!TextUtils.isEmpty(
                            event.podcastInfo.playAddr?.urlList?.let { ListProtector.get(it, 0) }
                        )
                    ) event.podcastInfo.playAddr?.urlList?.let { ListProtector.get(it, 0) } else ""
                } else ""
            if(event.podcastInfo.episodeItemId != null) params.episodeItemId = event.podcastInfo.episodeItemId
            else params.episodeItemId = ""
        }else{
            params.isPodcastPreview = "0"
            params.playUrl = ""
            params.episodeItemId = ""
        }
        return params
    }

    override fun buildSimpleParams(nv: FeedParamContext): EventParam3 {
        val event = nv.aweme
        if(event == null){
            val param = PodcastParamProvider()
            param.isPodcastPreview = "0"
            param.playUrl = ""
            param.episodeItemId = ""
            return param
        }
        val params = PodcastParamProvider()
        if(event.podcastInfo != null){
            params.isPodcastPreview = if(event.podcastInfo.isPodcastPreview == true) "1" else "0"
            params.playUrl = event.podcastInfo.playAddr?.urlList?.let { ListUtils17.firstOrNull(it) } ?: ""
            params.episodeItemId = if(event.podcastInfo.episodeItemId != null) event.podcastInfo.episodeItemId else ""
        }else{
            params.isPodcastPreview = "0"
            params.playUrl = ""
            params.episodeItemId = ""
        }
        return params
    }
}
