/*
 * A logger whose debug, info, three error overloads and LIZIZ methods all discard their arguments
 * and return at once. SenaryServiceProvider hands out new instances of it.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.ICommonLogger;

public final class NoopLogger implements ICommonLogger {
    @Override // com.ss.android.ugc.aweme.api.ICommonLogger
    public final void d() {
    }

    @Override // com.ss.android.ugc.aweme.api.ICommonLogger
    public final void i(String str, String str2) {
    }

    @Override // com.ss.android.ugc.aweme.api.ICommonLogger
    public final void e(String str, String str2) {
    }

    @Override // com.ss.android.ugc.aweme.api.ICommonLogger
    public final void e(String str, String str2, Throwable th) {
    }

    @Override // com.ss.android.ugc.aweme.api.ICommonLogger
    public final void e(String str, Throwable th) {
    }

    @Override // com.ss.android.ugc.aweme.api.ICommonLogger
    public final void LIZIZ(Throwable th) {
    }
}
