/*
 * No-argument function that builds the sparse array of launch targets that the dependency registry
 * serves, with one handler under each of four fixed integer keys.
 */
package app.ui;

import android.util.SparseArray;

import com.ss.android.ugc.aweme.commercialize.depend.AdCommentDependImpl;

import kotlin.jvm.functions.Function0;

public final class DependencyMapInitializer extends LambdaBase implements Function0 {
    public DependencyMapInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new array with fresh handler instances. The keys are 4, 5, 17 and 19,
        // and looking up any other key in the SparseArray returns null.
        SparseArray dependencies = new SparseArray();
        dependencies.put(4, new LegacyCommentHandler());
        dependencies.put(5, new AdCommentDependImpl());
        dependencies.put(17, new ProductCommentHandler());
        dependencies.put(19, new AwemeFeedCommentHandler());
        return dependencies;
    }
}
