/*
 * Zero-argument provider that opens the Keva repo named at construction. When
 * PreferenceCache.clearOnInit is set, it clears the repo before returning it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class KevaRepoProvider7 extends _0mlQ implements Function0 {
   public final String repoName;

   @Override
   public final Object invoke() {
      Keva repo = Keva.getRepo(this.repoName);
      if (PreferenceCache.clearOnInit) {
         repo.clear();
      }

      return repo;
   }

   public KevaRepoProvider7(String repoName) {
      super(0);
      this.repoName = repoName;
   }
}
