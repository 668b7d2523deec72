/*
 * Two filters that build a new ArrayList holding, in input order, only the strings or PostItems
 * whose id consists of digits alone.
 */
package app.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DigitStringFilter {
   /**
    * The input must be an ArrayList because it is cast before iterating. TextUtils.isDigitsOnly
    * accepts an empty string, so ["12", "a3", ""] yields ["12", ""].
    */
   public static final List<String> filterDigitStrings(List<String> var1) {
      List var2 = (List)(new ArrayList());
      Iterator var3 = ((ArrayList)var1).iterator();

      while(true) {
         String var4;
         do {
            if(!var3.hasNext()) {
               return var2;
            }

            var4 = (String)var3.next();
         } while(!TextUtils.isDigitsOnly(var4));

         var2.add(var4);
      }
   }

   /**
    * Same digit test applied to each item's id field, so any Iterable-backed list is accepted
    * here.
    */
   public static final List<PostItem> filterDigitItems(List<PostItem> var1) {
      List var2 = (List)(new ArrayList());
      Iterator var3 = ((Iterable)var1).iterator();

      while(true) {
         PostItem var4;
         do {
            if(!var3.hasNext()) {
               return var2;
            }

            var4 = (PostItem)var3.next();
         } while(!TextUtils.isDigitsOnly(var4.id));

         var2.add(var4);
      }
   }
}
