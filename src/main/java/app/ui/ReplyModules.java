/*
 * Holds a set of static service holders, each built once when the class is initialized by passing
 * a provider object to LazyFactory2.create, plus a direct reference to the send-message template
 * service instance. The fields are created in declaration order, and nothing in this class reads
 * them.
 */
package app.ui;

public final class ReplyModules {
    public static final SendMessageTemplateService DEFAULT_SCOPE = SendMessageTemplateService.INSTANCE;
    public static final DeferredValue2 chatServiceHolder = LazyFactory2.create(new ChatServiceProvider());
    public static final DeferredValue2 messagingHolder = LazyFactory2.create(new MessagingGeckoHolder());
    public static final DeferredValue2 constantServiceHolder = LazyFactory2.create(new ConstantSupplier());
    public static final DeferredValue2 stickerServiceHolder = LazyFactory2.create(new ChatServiceProvider2());
    /**
     * What a holder yields is set by the provider object passed in, which can differ from what the
     * field name suggests, as here with a privacy settings factory behind mediaServiceHolder.
     */
    public static final DeferredValue2 mediaServiceHolder = LazyFactory2.create(new PrivacySettingsFactory());
    public static final DeferredValue2 userServiceHolder = LazyFactory2.create(new UserServiceProvider());
    public static final DeferredValue2 profileServiceHolder = LazyFactory2.create(new DefaultValueProvider2());
    public static final DeferredValue2 feedServiceHolder = LazyFactory2.create(new EmptyFunctionSingleton());
    public static final DeferredValue2 settingsHolder = LazyFactory2.create(new FromGroupIdProvider());
    public static final DeferredValue2 eventServiceHolder = LazyFactory2.create(new EventServiceProvider());
    public static final DeferredValue2 emojiServiceHolder = LazyFactory2.create(new NudgeServiceProvider());
    public static final DeferredValue2 draftServiceHolder = LazyFactory2.create(new SecondInstanceProvider());
    public static final DeferredValue2 networkServiceHolder = LazyFactory2.create(new ProviderLambda());
    public static final DeferredValue2 imageServiceHolder = LazyFactory2.create(new ImageServiceProvider());
    public static final DeferredValue2 storageServiceHolder = LazyFactory2.create(new StorageServiceProvider());
    public static final DeferredValue2 ABTestHolder = LazyFactory2.create(new SingletonSupplier());
    public static final DeferredValue2 reportServiceHolder = LazyFactory2.create(new ReportServiceProvider());
}
