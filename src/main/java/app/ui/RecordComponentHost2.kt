/*
 * Hosts helpers for sticker events on the record screen. It resolves the beauty and sticker
 * components lazily from the DI container, owns a coroutine scope on the default dispatcher, and
 * keeps the current effect and click event. applyJsonParams copies JSON fields into event params,
 * launchFirstFrame runs AddFirstFrameETAction in the scope with this host as its sticker API, and
 * getStringById reads strings through the camera settings.
 */
package app.ui

import app.beauty.BeautyApiComponent
import app.camera.TikTokCameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject

class RecordComponentHost2(
    private val sessionId: String?,
    private val extraId: String?,
    override val diContainer: DiContainer,
    private val shortVideoContext: ShortVideoContext?,
    cameraApi: TikTokCameraApiComponent,
    private val beautyLazy: DeferredValue2<BeautyApiComponent>
) : DiContainerOwner {

    /**
     * This is for callers without a session id, extra id or ShortVideoContext; all three are
     * passed as null.
     */
    constructor(
        diContainer: DiContainer,
        cameraApi: TikTokCameraApiComponent,
        beautyLazy: DeferredValue2<BeautyApiComponent>
    ) : this(
        null, null,
        diContainer, null,
        cameraApi, beautyLazy
    )

    private val cameraApi: CameraApiComponent = cameraApi

    private val beautyApiComponent: BeautyApiComponent by DiProvider.provide(
        diContainer,
        BeautyApiComponent::class.java,
        null
    )
    private val stickerApiComponent: StickerCoreApiComponent by DiProvider.provide(
        diContainer,
        StickerCoreApiComponent::class.java,
        null
    )
    private val coroutineScope: ScopeHolder =
        CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher)
    private val jsonParser: Json = Json {
        ignoreUnknownKeys = true
    }

    var currentEffect: Effect? = null
    var clickStickerEvent: ClickStickerEvent? = null

    // Copies every non-null entry of a JSON object string into the event params
    fun applyJsonParams(eventParams: EventParams7, jsonParams: String) {
        // Malformed JSON, or JSON whose root is not an object, throws inside runCatching and
        // leaves the params untouched.
        runCatching {
            jsonParser.decodeFromString(JsonElement.serializer(), jsonParams).jsonObject
        }.getOrNull()?.let { jsonObject ->
            jsonObject.forEach { (key, jsonElement) ->
                if (jsonElement !is JsonNull) {
                    // Values are stored as their JSON text, so strings keep their quotes:
                    // {"a":"x","b":1} puts a as "x" with quotes and b as 1.
                    eventParams.putString(key, jsonElement.toString())
                }
            }
        }
    }

    /**
     * The caller's action is handed to AddFirstFrameETAction, which is launched in this host's own
     * coroutine scope instead of running inline.
     */
    fun launchFirstFrame(eventParams: EventParams7, action: () -> Unit) {
        CoroutineLauncher6.launch(coroutineScope,AddFirstFrameETAction(
            stickerApi = this,
            eventParams = eventParams,
            action = action
        ))
    }

    /**
     * Resolves the id against the camera settings' string resources.
     */
    fun getStringById(i: Int): String {
        return cameraApi.getSettings().getStringResources().getString(i)
    }
}
