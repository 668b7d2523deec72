/*
 * Converts draft JSON into a CKEDraftInfo through a parser set up with CKEDraftInfoDeserializer.
 */
package app.ui;

import com.google.gson.e;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfoDeserializer;

/**
 * Parses a draft info JSON string; returns null when parsing fails.
 */
public final class DraftInfoParser {
   public static CKEDraftInfo parseDraftInfo(String draftInfoJson) {
      Object result;
      try {
         e builder = new e();
         // Hands the deserializer and CKEDraftInfo.class to LIZJ before LIZ().LJI is applied to
         // the string and the class.
         builder.LIZJ(new CKEDraftInfoDeserializer(), CKEDraftInfo.class);
         result = (CKEDraftInfo) builder.LIZ().LJI(draftInfoJson, CKEDraftInfo.class);
         ResultBox.constructor_impl(result);
      } catch (Throwable error) {
         // Any Throwable, not only a parse error, is wrapped as a ResultFailure, and
         // isFailure_impl below then turns that into null.
         result = new ResultFailure(error);
         ResultBox.constructor_impl(result);
      }

      return (CKEDraftInfo) (ResultBox.isFailure_impl(result) ? null : result);
   }
}
