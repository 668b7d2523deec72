/*
 * Category params that carry only a name; each call builds a new OutreachCategoryParams from that
 * name and null.
 */
package app.ui;

import com.ss.android.ugc.aweme.fetch.OutreachCategoryParams;

public final class NamedCategoryParams extends CategoryParams {
    public final String name;

    public NamedCategoryParams(String name) {
        super();
        this.name = name;
    }

    @Override
    public final OutreachCategoryParams createParams() {
        return new OutreachCategoryParams(this.name, null);
    }
}
