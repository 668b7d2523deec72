/*
 * Fixed set of integer-coded mode values, built once in the static block. Equality and hashCode
 * depend only on code, so any instance with a given code matches the shared constant for that code
 * in lists, sets and maps. ALL_KINDS holds every constructed instance in ascending code order, and
 * isActive tests membership in a fixed four-value subset.
 */
package app.ui;

import java.util.List;

/**
 * Kind fields exist for most codes, but eight values (3, 4, 13, 14, 25, 64, 67 and 68) are built
 * without a field and can be reached only through ALL_KINDS.
 */
public final class InteractMode {
    /**
     * Holds sixty instances covering codes 0 to 17, 20, 21, 23 to 41, 43 to 59, 64 and 67 to 69.
     * Codes such as 18, 19, 22, 42, 60 to 63, 65 and 66 have no instance, so
     * ALL_KINDS.contains(new InteractMode(18)) is false.
     */
    public static final List<InteractMode> ALL_KINDS;
    public static final InteractMode Kind0;
    public static final InteractMode Kind1;
    public static final InteractMode Kind10;
    public static final InteractMode Kind11;
    public static final InteractMode Kind12;
    public static final InteractMode Kind15;
    public static final InteractMode Kind16;
    public static final InteractMode Kind17;
    public static final InteractMode Kind2;
    public static final InteractMode Kind20;
    public static final InteractMode Kind21;
    public static final InteractMode Kind23;
    public static final InteractMode Kind24;
    public static final InteractMode Kind26;
    public static final InteractMode Kind27;
    public static final InteractMode Kind28;
    public static final InteractMode Kind29;
    public static final InteractMode Kind30;
    public static final InteractMode Kind31;
    public static final InteractMode Kind32;
    public static final InteractMode Kind33;
    public static final InteractMode Kind34;
    public static final InteractMode Kind35;
    public static final InteractMode Kind36;
    public static final InteractMode Kind37;
    public static final InteractMode Kind38;
    public static final InteractMode Kind39;
    public static final InteractMode Kind40;
    public static final InteractMode Kind41;
    public static final InteractMode Kind43;
    public static final InteractMode Kind44;
    public static final InteractMode Kind45;
    public static final InteractMode Kind46;
    public static final InteractMode Kind47;
    public static final InteractMode Kind48;
    public static final InteractMode Kind49;
    public static final InteractMode Kind5;
    public static final InteractMode Kind50;
    public static final InteractMode Kind51;
    public static final InteractMode Kind52;
    public static final InteractMode Kind53;
    public static final InteractMode Kind54;
    public static final InteractMode Kind55;
    public static final InteractMode Kind56;
    public static final InteractMode Kind57;
    public static final InteractMode Kind58;
    public static final InteractMode Kind59;
    public static final InteractMode Kind6;
    public static final InteractMode Kind69;
    public static final InteractMode Kind7;
    public static final InteractMode Kind8;
    public static final InteractMode Kind9;
    /**
     * Not final. equals and hashCode read it on every call, so changing it on an instance changes
     * how that instance compares and hashes, including inside sets and maps that already hold it.
     */
    public int code;

    static {
        // Each value is built, stored in its Kind field where one exists, and kept in a local
        // alias so the final listOf call can collect all sixty in code order.
        InteractMode interactMode = new InteractMode(0);
        Kind0 = interactMode;
        InteractMode interactMode2 = interactMode;
        InteractMode interactMode17 = new InteractMode(1);
        Kind1 = interactMode17;
        InteractMode interactMode3 = interactMode17;
        InteractMode interactMode18 = new InteractMode(2);
        Kind2 = interactMode18;
        InteractMode interactMode4 = interactMode18;
        // Codes 3 and 4 get no field; their aliases are their only references, so they end up only
        // in ALL_KINDS.
        InteractMode interactMode19 = new InteractMode(3);
        InteractMode interactMode5 = interactMode19;
        InteractMode interactMode20 = new InteractMode(4);
        InteractMode interactMode6 = interactMode20;
        InteractMode interactMode21 = new InteractMode(5);
        Kind5 = interactMode21;
        InteractMode interactMode7 = interactMode21;
        InteractMode interactMode22 = new InteractMode(6);
        Kind6 = interactMode22;
        InteractMode interactMode8 = interactMode22;
        InteractMode interactMode23 = new InteractMode(7);
        Kind7 = interactMode23;
        InteractMode interactMode9 = interactMode23;
        InteractMode interactMode24 = new InteractMode(8);
        Kind8 = interactMode24;
        InteractMode interactMode10 = interactMode24;
        InteractMode interactMode25 = new InteractMode(9);
        Kind9 = interactMode25;
        InteractMode interactMode11 = interactMode25;
        InteractMode interactMode26 = new InteractMode(10);
        Kind10 = interactMode26;
        InteractMode interactMode12 = interactMode26;
        InteractMode interactMode27 = new InteractMode(11);
        Kind11 = interactMode27;
        InteractMode interactMode13 = interactMode27;
        InteractMode interactMode28 = new InteractMode(12);
        Kind12 = interactMode28;
        InteractMode interactMode14 = interactMode28;
        // Codes 13 and 14 likewise have no field and appear only in ALL_KINDS.
        InteractMode interactMode29 = new InteractMode(13);
        InteractMode interactMode15 = interactMode29;
        InteractMode interactMode30 = new InteractMode(14);
        InteractMode interactMode16 = interactMode30;
        InteractMode interactMode31 = new InteractMode(15);
        Kind15 = interactMode31;
        InteractMode interactMode32 = interactMode31;
        InteractMode interactMode33 = new InteractMode(16);
        Kind16 = interactMode33;
        InteractMode interactMode34 = interactMode33;
        InteractMode interactMode35 = new InteractMode(17);
        Kind17 = interactMode35;
        InteractMode interactMode36 = interactMode35;
        // Codes jump from 17 to 20, so 18 and 19 are never built.
        InteractMode interactMode37 = new InteractMode(20);
        Kind20 = interactMode37;
        InteractMode interactMode38 = interactMode37;
        InteractMode interactMode39 = new InteractMode(21);
        Kind21 = interactMode39;
        InteractMode interactMode40 = interactMode39;
        // Code 22 is skipped; the sequence goes from 21 to 23.
        InteractMode interactMode41 = new InteractMode(23);
        Kind23 = interactMode41;
        InteractMode interactMode42 = interactMode41;
        InteractMode interactMode43 = new InteractMode(24);
        Kind24 = interactMode43;
        InteractMode interactMode44 = interactMode43;
        // Code 25 has no field. From here on, the aliases for code 26 onward are the even-numbered
        // locals up to interactMode112.
        InteractMode interactMode45 = new InteractMode(25);
        InteractMode interactMode46 = interactMode45;
        InteractMode interactMode47 = new InteractMode(26);
        Kind26 = interactMode47;
        InteractMode interactMode48 = interactMode47;
        InteractMode interactMode49 = new InteractMode(27);
        Kind27 = interactMode49;
        InteractMode interactMode50 = interactMode49;
        InteractMode interactMode51 = new InteractMode(28);
        Kind28 = interactMode51;
        InteractMode interactMode52 = interactMode51;
        InteractMode interactMode53 = new InteractMode(29);
        Kind29 = interactMode53;
        InteractMode interactMode54 = interactMode53;
        InteractMode interactMode55 = new InteractMode(30);
        Kind30 = interactMode55;
        InteractMode interactMode56 = interactMode55;
        InteractMode interactMode57 = new InteractMode(31);
        Kind31 = interactMode57;
        InteractMode interactMode58 = interactMode57;
        InteractMode interactMode59 = new InteractMode(32);
        Kind32 = interactMode59;
        InteractMode interactMode60 = interactMode59;
        InteractMode interactMode61 = new InteractMode(33);
        Kind33 = interactMode61;
        InteractMode interactMode62 = interactMode61;
        InteractMode interactMode63 = new InteractMode(34);
        Kind34 = interactMode63;
        InteractMode interactMode64 = interactMode63;
        InteractMode interactMode65 = new InteractMode(35);
        Kind35 = interactMode65;
        InteractMode interactMode66 = interactMode65;
        InteractMode interactMode67 = new InteractMode(36);
        Kind36 = interactMode67;
        InteractMode interactMode68 = interactMode67;
        InteractMode interactMode69 = new InteractMode(37);
        Kind37 = interactMode69;
        InteractMode interactMode70 = interactMode69;
        InteractMode interactMode71 = new InteractMode(38);
        Kind38 = interactMode71;
        InteractMode interactMode72 = interactMode71;
        InteractMode interactMode73 = new InteractMode(39);
        Kind39 = interactMode73;
        InteractMode interactMode74 = interactMode73;
        InteractMode interactMode75 = new InteractMode(40);
        Kind40 = interactMode75;
        InteractMode interactMode76 = interactMode75;
        InteractMode interactMode77 = new InteractMode(41);
        Kind41 = interactMode77;
        InteractMode interactMode78 = interactMode77;
        // Code 42 is skipped, so Kind41 is followed by Kind43.
        InteractMode interactMode79 = new InteractMode(43);
        Kind43 = interactMode79;
        InteractMode interactMode80 = interactMode79;
        InteractMode interactMode81 = new InteractMode(44);
        Kind44 = interactMode81;
        InteractMode interactMode82 = interactMode81;
        InteractMode interactMode83 = new InteractMode(45);
        Kind45 = interactMode83;
        InteractMode interactMode84 = interactMode83;
        InteractMode interactMode85 = new InteractMode(46);
        Kind46 = interactMode85;
        InteractMode interactMode86 = interactMode85;
        InteractMode interactMode87 = new InteractMode(47);
        Kind47 = interactMode87;
        InteractMode interactMode88 = interactMode87;
        InteractMode interactMode89 = new InteractMode(48);
        Kind48 = interactMode89;
        InteractMode interactMode90 = interactMode89;
        InteractMode interactMode91 = new InteractMode(49);
        Kind49 = interactMode91;
        InteractMode interactMode92 = interactMode91;
        InteractMode interactMode93 = new InteractMode(50);
        Kind50 = interactMode93;
        InteractMode interactMode94 = interactMode93;
        InteractMode interactMode95 = new InteractMode(51);
        Kind51 = interactMode95;
        InteractMode interactMode96 = interactMode95;
        InteractMode interactMode97 = new InteractMode(52);
        Kind52 = interactMode97;
        InteractMode interactMode98 = interactMode97;
        InteractMode interactMode99 = new InteractMode(53);
        Kind53 = interactMode99;
        InteractMode interactMode100 = interactMode99;
        InteractMode interactMode101 = new InteractMode(54);
        Kind54 = interactMode101;
        InteractMode interactMode102 = interactMode101;
        InteractMode interactMode103 = new InteractMode(55);
        Kind55 = interactMode103;
        InteractMode interactMode104 = interactMode103;
        InteractMode interactMode105 = new InteractMode(56);
        Kind56 = interactMode105;
        InteractMode interactMode106 = interactMode105;
        InteractMode interactMode107 = new InteractMode(57);
        Kind57 = interactMode107;
        InteractMode interactMode108 = interactMode107;
        InteractMode interactMode109 = new InteractMode(58);
        Kind58 = interactMode109;
        InteractMode interactMode110 = interactMode109;
        InteractMode interactMode111 = new InteractMode(59);
        Kind59 = interactMode111;
        InteractMode interactMode112 = interactMode111;
        // Codes 60 to 63 are skipped, and 64 has no field.
        InteractMode interactMode113 = new InteractMode(64);
        InteractMode interactMode114 = interactMode113;
        // Codes 65 and 66 are skipped; 67 and 68 have no field.
        InteractMode interactMode115 = new InteractMode(67);
        InteractMode interactMode116 = interactMode115;
        InteractMode interactMode117 = new InteractMode(68);
        InteractMode interactMode118 = interactMode117;
        // Code 69 is the last value; it has a field and is passed directly, with no separate
        // alias.
        InteractMode interactMode119 = new InteractMode(69);
        Kind69 = interactMode119;
        // Arguments follow ascending code from 0 to 69, so list index and code part ways at the
        // first gap: index 18 holds code 20.
        ALL_KINDS = ListUtils9.listOf(interactMode2, interactMode3, interactMode4, interactMode5, interactMode6, interactMode7, interactMode8, interactMode9, interactMode10, interactMode11, interactMode12, interactMode13, interactMode14, interactMode15, interactMode16, interactMode32, interactMode34, interactMode36, interactMode38, interactMode40, interactMode42, interactMode44, interactMode46, interactMode48, interactMode50, interactMode52, interactMode54, interactMode56, interactMode58, interactMode60, interactMode62, interactMode64, interactMode66, interactMode68, interactMode70, interactMode72, interactMode74, interactMode76, interactMode78, interactMode80, interactMode82, interactMode84, interactMode86, interactMode88, interactMode90, interactMode92, interactMode94, interactMode96, interactMode98, interactMode100, interactMode102, interactMode104, interactMode106, interactMode108, interactMode110, interactMode112, interactMode114, interactMode116, interactMode118, interactMode119);
    }

    /**
     * A new instance built with an existing code equals the constant for that code but is a
     * different object.
     */
    public InteractMode(int i) {
        this.code = i;
    }

    /**
     * A fresh four-element list is built on each call, and contains uses equals. Any instance with
     * code 44, 45, 46 or 47 is therefore active: new InteractMode(45).isActive() is true, while
     * Kind48.isActive() is false.
     */
    public final boolean isActive() {
        return ListUtils9.listOf(Kind47, Kind46, Kind45, Kind44).contains(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof InteractMode && ((InteractMode)other).code == this.code) {
            return true;
        }
        // Reached only when other is not an InteractMode, is null, or has a different code.
        // Object's identity check then gives false, because the same object would already have
        // matched on code above.
        return super.equals(other);
    }

    @Override
    public final int hashCode() {
        // Returns the code directly, consistent with equals; for example, Kind45 hashes to 45.
        return this.code;
    }
}
