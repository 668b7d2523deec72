/*
 * Wires up an AI chat page component that holds a DI container, a session host and a context, and
 * it injects the chat session, the room feature API and a ChatInputView through property
 * delegates. The constructor reads the session's page config to register a title bar binder and a
 * post-action callback wrapper in the instances map. It then fills the abilities map with the
 * session host, the room feature API and the input view. getInstance, putInstance and
 * removeInstance work on instances, and getAbility works on abilities; both are
 * ConcurrentHashMaps. The private getters pass entries of PROPERTIES, which the static initializer
 * fills before any instance exists, to their delegates.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tools.chat.room.api.AiChatRoomFeatureApi;
import com.ss.android.ugc.tools.data.AIChatAppearance;
import com.ss.android.ugc.tools.data.AIChatCallbacks;
import com.ss.android.ugc.tools.data.AIChatPageConfig;
import com.ss.android.ugc.tools.data.CallbackAction;
import com.ss.android.ugc.tools.data.RawIcon;
import com.ss.android.ugc.tools.data.TitleBarAppearance;

import X._0zLX;
import X._0zLY;
import X._18oh;
import X._18oo;

import java.util.concurrent.ConcurrentHashMap;

public final class FeatureApiE extends BaseComponent2 implements ObjectRegistry3, DiContainerOwner, AbilityProvider3 {
    /**
     * Property references at index 0 for chatSession, 1 for chatRoomComponentApi and 2 for
     * chatTitlebarApi; each private getter passes the matching entry to its delegate.
     */
    public static final _18oo<Object>[] PROPERTIES;
    public final PropertyDelegate chatSessionDelegate;
    public final PropertyDelegate roomFeatureApiDelegate;
    public final DiContainer diContainer;
    public final SessionHost sessionHost;
    public final Context context;
    public final PropertyDelegate titleBarApiDelegate;
    /**
     * Class-keyed objects served by getInstance, putInstance and removeInstance; the constructor
     * seeds entries for ViewGroupLifecycleCallback and ChatCallbackAction.
     */
    public final ConcurrentHashMap<Class<?>, Object> instances;
    public final ObjectRegistry3 selfApi;
    /**
     * Class-keyed abilities returned by getAbility, filled in the constructor.
     */
    public final ConcurrentHashMap<Class<?>, Object> abilities;

    static {
        _18oo<Object>[] properties = new _18oo[3];
        Class<FeatureApiE> containerClass = FeatureApiE.class;

        _18oh property1 = new _18oh(
                containerClass,
                "chatSession",
                "getChatSession()Lcom/ss/android/ugc/tools/chat/room/model/ChatSession;",
                0);

        // Each getClass call on the factory throws NullPointerException if the factory is null and
        // otherwise has no effect.
        _0zLY factory = _0zLX.LIZ;
        factory.getClass();
        properties[0] = property1;

        _18oh property2 = new _18oh(
                containerClass,
                "chatRoomComponentApi",
                "getChatRoomComponentApi()Lcom/ss/android/ugc/tools/chat/room/api/AiChatRoomFeatureApi;",
                0);

        factory.getClass();
        properties[1] = property2;

        _18oh property3 = new _18oh(
                containerClass,
                "chatTitlebarApi",
                "getChatTitlebarApi()Lcom/ss/android/ugc/tools/chat/titlebar/api/AiChatTitleBarFeatureApi;",
                0);

        factory.getClass();
        properties[2] = property3;

        PROPERTIES = properties;
    }

    public FeatureApiE(DiContainer diContainer,
                          SessionHost sessionHost,
                          Context context) {
        this.diContainer = diContainer;
        this.sessionHost = sessionHost;
        this.context = context;

        // Because selfApi is this, getSelf and getApiComponent both return the component itself.
        this.selfApi = this;

        // The delegates must exist before getSessionConfig, getRoomFeatureApi and
        // getCallbackConfig run further down, since each getter reads its delegate field.
        chatSessionDelegate = DiProvider.inject(
                getDiContainer(),
                ChatSession5.class,
                null);

        // The maps are created before the put calls below; without them those puts would throw
        // NullPointerException.
        ConcurrentHashMap instancesMap = new ConcurrentHashMap();
        instances = instancesMap;

        ConcurrentHashMap abilitiesMap = new ConcurrentHashMap();
        abilities = abilitiesMap;

        roomFeatureApiDelegate = DiProvider.inject(
                getDiContainer(),
                AiChatRoomFeatureApi.class,
                null);

        // Injects ChatInputView, which getCallbackConfig returns and the constructor registers as
        // the ScreenCloseListener ability.
        titleBarApiDelegate = DiProvider.inject(
                getDiContainer(),
                ChatInputView.class,
                null);

        AIChatPageConfig pageConfig = getSessionConfig().aiChatPageConfig;

        // Whether the page config, its appearance or its title bar is null, the fallback is the
        // same: R.string.crc, the light and dark imagine icons, a back arrow and no second button.
        TitleBarAppearance titleBarAppearance;

        CallbackAction callbackAction;

        // Fall back to the default title bar when the page config does not define one
        if (pageConfig != null) {
            AIChatAppearance appearance = pageConfig.appearance;
            if (appearance != null) {
                TitleBarAppearance appearanceTitleBar = appearance.titleBar;
                if (appearanceTitleBar != null) {
                    titleBarAppearance = appearanceTitleBar;
                } else {
                    titleBarAppearance = new TitleBarAppearance(R.string.crc, new RawIcon(R.raw.icon_bitmap_ai_imagine_light_fill, R.raw.icon_bitmap_ai_imagine_dark_fill), TitleBarButton.BACK_ARROW, TitleBarButton.NONE);
                }
            } else {
                titleBarAppearance = new TitleBarAppearance(R.string.crc, new RawIcon(R.raw.icon_bitmap_ai_imagine_light_fill, R.raw.icon_bitmap_ai_imagine_dark_fill), TitleBarButton.BACK_ARROW, TitleBarButton.NONE);
            }
        } else {
            titleBarAppearance = new TitleBarAppearance(R.string.crc, new RawIcon(R.raw.icon_bitmap_ai_imagine_light_fill, R.raw.icon_bitmap_ai_imagine_dark_fill), TitleBarButton.BACK_ARROW, TitleBarButton.NONE);
        }

        // The chosen title bar is bound under ViewGroupLifecycleCallback and replaces any earlier
        // entry for that key.
        instances.put(
                ViewGroupLifecycleCallback.class,
                new TitleBarBinder(titleBarAppearance));

        AIChatPageConfig pageConfig1 = getSessionConfig().aiChatPageConfig;
        AIChatPageConfig pageConfig2 = getSessionConfig().aiChatPageConfig;

        // onPostAction is used only when both the config and its callbacks exist; otherwise the
        // action is null, and ChatCallbackActionImpl then reports no callback and no modal.
        if (pageConfig2 != null) {
            AIChatCallbacks callbacks = pageConfig2.callbacks;
            if (callbacks != null) {
                callbackAction = callbacks.onPostAction;
            } else {
                callbackAction = null;
            }
        } else {
            callbackAction = null;
        }

        instances.put(
                ChatCallbackAction.class,
                new ChatCallbackActionImpl(callbackAction));

        // ConcurrentHashMap rejects null values, so these puts throw NullPointerException if
        // sessionHost or either injected value is null.
        abilities.put(SessionHost.class, sessionHost);
        // The room feature API answers CallbackHandler2 lookups, which
        // ChatCallbackActionImpl.execute makes for activity callbacks.
        abilities.put(CallbackHandler2.class, getRoomFeatureApi());
        abilities.put(ScreenCloseListener.class, getCallbackConfig());
    }

    public ObjectRegistry3 getSelf() {
        return this.selfApi;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.selfApi;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Reads the room feature API through its delegate with property reference 1; the cast of this
     * to FeatureApiE does not change the receiver.
     */
    private final AiChatRoomFeatureApi getRoomFeatureApi() {
        Object owner = this;
        FeatureApiE receiver = (FeatureApiE)owner;
        _18oo<Object> property = (_18oo)PROPERTIES[1];
        return (AiChatRoomFeatureApi) roomFeatureApiDelegate.getValue(receiver, property);
    }

    /**
     * Returns the injected ChatSession5 through property reference 0; the constructor reads its
     * aiChatPageConfig, which may be null.
     */
    private final ChatSession5 getSessionConfig() {
        Object owner = this;
        FeatureApiE receiver = (FeatureApiE)owner;
        _18oo<Object> property = (_18oo)PROPERTIES[0];
        return (ChatSession5) chatSessionDelegate.getValue(receiver, property);
    }

    /**
     * Returns the injected ChatInputView through property reference 2.
     */
    private final ChatInputView getCallbackConfig() {
        Object owner = this;
        FeatureApiE receiver = (FeatureApiE)owner;
        _18oo<Object> property = (_18oo)PROPERTIES[2];
        return (ChatInputView) titleBarApiDelegate.getValue(receiver, property);
    }

    @Override
    public AbilityProvider3 getOwner() {
        return this;
    }

    public final SessionHost getSessionHost() {
        Object result = this.sessionHost;
        return (SessionHost) result;
    }

    /**
     * Replaces any existing instance for the class; a null instance or key makes ConcurrentHashMap
     * throw NullPointerException.
     */
    @Override
    public <T> void putInstance(Class<T> clazz, T instance) {
        ConcurrentHashMap<Class<?>, Object> map = instances;
        map.put(clazz, instance);
    }

    @Override
    public <T> void removeInstance(Class<T> clazz) {
        ConcurrentHashMap<Class<?>, Object> map = instances;
        map.remove(clazz);
    }

    /**
     * Returns null when nothing is registered for the class; the cast is unchecked, so a
     * mismatched value only fails where the caller uses it.
     */
    @Override
    public <T> T getInstance(Class<T> clazz) {
        ConcurrentHashMap<Class<?>, Object> map = instances;
        Object result = map.get(clazz);
        return (T) result;
    }

    /**
     * Returns null for classes that were never put, such as Context.class, because the constructor
     * registers SessionHost, CallbackHandler2 and ScreenCloseListener.
     */
    @Override
    public <T> T getAbility(Class<T> clazz) {
        ConcurrentHashMap<Class<?>, Object> map = abilities;
        Object result = map.get(clazz);
        return (T) result;
    }
}
