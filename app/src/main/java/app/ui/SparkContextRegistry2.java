/*
 * Holds a process-wide concurrent map from string keys to SparkContext objects behind weak
 * references, so an entry does not keep its context alive.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class SparkContextRegistry2 {
    public static final SparkContextRegistry2 INSTANCE = new SparkContextRegistry2();
    public static final ConcurrentHashMap<String, WeakReference<SparkContext>> contexts = new ConcurrentHashMap<>();
}
