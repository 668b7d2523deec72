/*
 * Merges the fields of all registered builders into one map, calling them in the order addBuilder
 * added them. A builder that throws is reported to Npth and adds nothing, so the builders after it
 * still run.
 */
package app.ui;

import com.bytedance.crash.Npth;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class FieldsBuilderManager implements FieldsBuilder {
   public final List<FieldsBuilder> builders = new LinkedList<>();

   @Override
   public final Map<String, String> build(BuildContext context) {
      // Insertion order is kept, and a key set by a later builder overwrites the earlier value.
      HashMap<String, String> fieldMap = new LinkedHashMap<>();
      for (FieldsBuilder builder : this.builders) {
         Map<String, String> fields;
         try {
            fields = builder.build(context);
         } catch (Throwable e) {
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("build create/aweme fields crashed, tag=").append(builder.getTag()));
            ServiceLocator.get().reportCrash();
            String tag = builder.getTag();
            Map extra = PairMaps.mapOf(new Pair<>("tag", tag));
            // The report uses the category "Publisher-CA-" plus the builder tag, an extra map
            // holding the tag, and the exception's message, or the "crashed" text when that
            // message is null.
            String category = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Publisher-CA-").append(builder.getTag()));
            String errorMessage = e.getMessage();
            if (errorMessage != null) {
               message = errorMessage;
            }

            Npth.reportBizException(category, e, message, extra);
            // a failing builder contributes no fields
            fields = EmptyCollections.emptyMap();
         }

         fieldMap.putAll(fields);
      }

      return fieldMap;
   }

   @Override
   public final String getTag() {
      return "CreateAwemeFieldsBuilderManager";
   }

   public final void addBuilder(FieldsBuilder builder) {
      ((LinkedList) this.builders).add(builder);
   }
}
