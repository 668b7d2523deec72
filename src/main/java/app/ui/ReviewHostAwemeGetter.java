/*
 * Function that returns the Aweme stored under the reviews_host_aweme key in the fragment's
 * arguments. It returns null when the fragment has no arguments or the key holds no value.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;

import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class ReviewHostAwemeGetter extends LambdaBase implements Function0 {
    public final CommentReviewTabFragment fragment;

    public ReviewHostAwemeGetter(CommentReviewTabFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Serializable result = null;
        Bundle arguments;
        // From API 33 on, it uses the typed getSerializable overload, which takes the expected
        // class. Older versions use the untyped call, deprecated from API 33, and check the type
        // themselves.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments = this.fragment.getArguments();
            if (arguments != null) {
                result = arguments.getSerializable("reviews_host_aweme", Aweme.class);
            }
        } else {
            arguments = this.fragment.getArguments();
            Serializable legacy;
            if (arguments != null) {
                legacy = arguments.getSerializable("reviews_host_aweme");
            } else {
                legacy = null;
            }

            // A value of any other type, or null, falls through to return null instead of causing
            // a ClassCastException.
            if (legacy instanceof Aweme) {
                return legacy;
            }
        }

        return result;
    }
}
