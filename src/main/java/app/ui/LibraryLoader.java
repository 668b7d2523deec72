/*
 * Adapter for the effect manager's library loader interface that passes each requested library
 * name, with the application held by the given NleLibraryInitializer, to Librarian.LJFF.
 */
package app.ui;

import com.bytedance.librarian.Librarian;
import com.ss.android.ugc.effectmanager.DownloadableModelSupportLibraryLoader;

public final class LibraryLoader implements DownloadableModelSupportLibraryLoader {
   public final NleLibraryInitializer initializer;

   public LibraryLoader(NleLibraryInitializer initializer) {
      this.initializer = initializer;
   }

   @Override
   public final void loadLibrary(String libraryName) {
      Librarian.LJFF(this.initializer.application, libraryName);
   }
}
