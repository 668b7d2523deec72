/*
 * Creates one LoadMorePresenter for the held MessageModel on the first get and returns that same
 * instance on every later call, using double-checked locking.
 */
package app.ui;

/**
 * Lazily creates a single {@link LoadMorePresenter} for the given {@link MessageModel}.
 */
public final class LazyLoadMoreAbilityProvider implements ChatAbilityHolderProvider {

    /**
     * Holds one property reference named provider for the delegated getter.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Volatile, so a presenter set inside the lock is fully visible to threads taking the
     * lock-free path.
     */
    public volatile LoadMorePresenter presenter;
    public final MessageModel abilitySource;

    public LazyLoadMoreAbilityProvider(final MessageModel abilitySource) {
        super();
        this.abilitySource = abilitySource;
    }

    static {
        KProperty[] array = new KProperty[1];
        array[0] = new PropertyReference(
                LazyLoadMoreAbilityProvider.class,
                "provider",
                "getProvider()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/DefaultLoadMoreAbility;",
                0);
        delegatedProperties = array;
    }

    @Override
    public MessageListSubmitter get() {
        // Fast path: once set, the presenter is returned without locking.
        LoadMorePresenter value = presenter;
        if (value != null) {
            return value;
        }
        synchronized (this) {
            // Read again under the lock because another thread may have created the presenter
            // between the first check and entering the block; without this, two presenters could
            // exist.
            value = presenter;
            if (value == null) {
                MessageModel it = abilitySource;
                LoadMorePresenter factory = new LoadMorePresenter(it);
                presenter = factory;
                value = factory;
            }
            return value;
        }
    }
}
