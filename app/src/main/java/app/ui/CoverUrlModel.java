/*
 * Serializable holder of a cover's URL list that starts empty; the preload path reads only its
 * first entry.
 */
package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CoverUrlModel implements Serializable {
   public List<String> coverUrlList = new ArrayList<>();

   public final List<String> getCoverUrlList() {
      return this.coverUrlList;
   }

   /**
    * Stores the given reference as is, without copying, and accepts null.
    */
   public final void setCoverUrlList(List<String> list) {
      this.coverUrlList = list;
   }
}
