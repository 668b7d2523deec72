/*
 * Abstract strategy bound to one scene holder. Subclasses decide whether they are available, and
 * register subscribes the instance to DataCenterManager as an EventListener13.
 */
package app.ui;

public abstract class BaseStrategy3 implements EventListener13 {
    public final SceneHolder2 holder;

    public abstract boolean isAvailable();

    public BaseStrategy3(SceneHolder2 sceneHolder) {
        this.holder = sceneHolder;
        // Calling getClass on params throws a NullPointerException right away if the holder has no
        // params yet.
        sceneHolder.params.getClass();
    }

    public void register() {
        DataCenterManager.getInstance().registerListener(this);
    }

    public void onAttach() {
    }

    public String getStrategyName() {
        // For example, a subclass named Foo returns "Strategy-Foo".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Strategy-").append(getClass().getSimpleName()));
    }

    @Override
    public final String toString() {
        // Appends the hash code, so two instances of the same subclass give different strings.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getStrategyName()).append("@").append(hashCode()));
    }
}
