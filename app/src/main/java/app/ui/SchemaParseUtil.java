/*
 * Turns a list of schema strings into parsed SchemaParserData objects, one for each string that
 * parses, keeping the input order. Each string goes through UriProtector.parse and then
 * SchemaParserData.parseSchemaUri, and an exception from either step drops that entry.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.ArrayList;
import java.util.List;

public final class SchemaParseUtil {
    public static final List<SchemaParserData> parseSchemas(List<String> schemas) {
        SchemaParserData schemaParserData;
        if (schemas != null) {
            ArrayList arrayList = new ArrayList();
            for (String schema : schemas) {
                // Schemas that fail to parse are skipped
                try {
                    Uri uri = UriProtector.parse(schema);
                    schemaParserData = new SchemaParserData();
                    schemaParserData.parseSchemaUri(uri);
                } catch (Exception unused) {
                    schemaParserData = null;
                }
                if (schemaParserData != null) {
                    arrayList.add(schemaParserData);
                }
            }
            return arrayList;
        }
        // A null input yields null rather than an empty list, so callers must check for it.
        return null;
    }
}
