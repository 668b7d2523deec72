/*
 * An abstract base whose subclasses build an OutreachCategoryParams on request.
 */
package app.ui;

import com.ss.android.ugc.aweme.fetch.OutreachCategoryParams;

public abstract class CategoryParams {
    public abstract OutreachCategoryParams createParams();
}
