/*
 * Exposes data under the name "performance" by passing each requested key straight to
 * StarshipHolder.INSTANCE.fetch.
 */
package app.ui;

import com.bytedance.android.starship.IDataProvider;

public final class PerformanceDataProvider implements IDataProvider {
    @Override // com.bytedance.android.starship.IDataProvider
    public final Object getData(String str) {
        return StarshipHolder.INSTANCE.fetch(str);
    }

    @Override // com.bytedance.android.starship.IDataProvider
    public final String getName() {
        return "performance";
    }
}
