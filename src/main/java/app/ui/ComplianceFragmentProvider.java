/*
 * Resolves a host for a compliance assembly on demand. It looks up the assembly's Fragment and
 * returns that Fragment's SAF host, or null when no Fragment is found.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.compliance.business.banappeal.ComplianceBusinessActivityAssem;

import kotlin.jvm.functions.Function0;

public final class ComplianceFragmentProvider extends LambdaBase implements Function0 {
   public final ComplianceBusinessActivityAssem assembly;

   public ComplianceFragmentProvider(ComplianceBusinessActivityAssem assembly) {
      super(0);
      this.assembly = assembly;
   }

   @Override
   public final Object invoke() {
      Fragment f = FragmentUtils2.findFragment(assembly);
      return f != null ? SAFExtensionKt.getSafHostOrThrow(f) : null;
   }
}
