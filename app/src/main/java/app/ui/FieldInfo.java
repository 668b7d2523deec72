/*
 * Describes one message field: its name, tag number, type code, packed flag, referenced message
 * name and optional map key/value pair, plus precomputed quoted-name bytes. The constructor fills
 * the final fields once. Only messageType stays mutable, because MessageRegistry links it to the
 * referenced ParsedMessage after every message has been parsed.
 */
package app.ui;

import kotlin.Pair;
import kotlin.text.Charsets;

public class FieldInfo {
    public static final FieldDescriptorParser utf8Helper = new FieldDescriptorParser();
    public final String name;
    public final int number;
    public final int type;
    public final boolean isPacked;
    public final String messageName;
    public final Pair<MapKeyField, MapValueField> mapInfo;
    public ParsedMessage messageType;
    public final byte[] quotedNameBytes;

    public FieldInfo(
            String name,
            int number,
            int type,
            boolean isPacked,
            String messageName,
            Pair mapInfo,
            boolean computeQuotedName,
            int mask
    ) {
        // Set bits in mask select the default for the matching optional argument
        boolean packed = (mask & 8) != 0 ? false : isPacked;
        // Only bits 8, 16, 32 and 128 are read. For mask 136 (8 plus 128), isPacked becomes false
        // and no quoted bytes are built, whatever the arguments say.
        String resolvedMessageName = (mask & 16) != 0 ? null : messageName;
        Pair resolvedMapInfo = (mask & 32) != 0 ? null : mapInfo;
        boolean quoteName = (mask & 128) != 0 ? false : computeQuotedName;
        this.name = name;
        this.number = number;
        this.type = type;
        this.isPacked = packed;
        this.messageName = resolvedMessageName;
        this.mapInfo = resolvedMapInfo;
        this.messageType = null;
        if (!quoteName) {
            this.quotedNameBytes = null;
            return;
        }
        // The quoted bytes are the UTF-8 name wrapped in double quotes (34). Name "id" gives 4
        // bytes: 34, 'i', 'd', 34. The length counts UTF-8 bytes, not chars.
        byte[] rawBytes = name.getBytes(Charsets.UTF_8);
        byte[] quoted = new byte[rawBytes.length + 2];
        quoted[0] = 34;
        System.arraycopy(rawBytes, 0, quoted, 1, rawBytes.length);
        quoted[quoted.length - 1] = 34;
        this.quotedNameBytes = quoted;
    }

    public FieldInfo() {
        throw null;
    }
}
