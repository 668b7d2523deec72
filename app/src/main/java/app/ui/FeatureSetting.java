/*
 * 一个特征的不可变描述:键、默认值和作用域在构造时固定,供特征源和监听器读取。
 */
package app.ui;

/**
 * 特征配置
 */
public abstract class FeatureSetting<T> {
    public final String key;
    public final T defaultValue;
    public final FeatureScope scope;

    public FeatureSetting(FeatureScope scope,Object defaultValue,String key) {
        this.key = key;
        // Unchecked cast, so a default of the wrong type is not caught here but only where T is
        // used.
        this.defaultValue = (T) defaultValue;
        this.scope = scope;
    }
    /**
     * Key comes first here, unlike the three-argument form, and the scope defaults to ROOM.
     */
    public FeatureSetting(String key,Object defaultValue) {
        this(FeatureScope.ROOM,defaultValue,key);
    }
}
