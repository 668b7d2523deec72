/*
 * Builds fyp_shoptab_ keys from five parts and an index, joined with underscores.
 */
package app.ui;

public final class FypShopTabKeyBuilder {

    public static final String buildFypShopTabKey(int index, String key1, String key2, String key3, String key4, String key5) {
        // The index goes last: index 2 with parts a to e gives fyp_shoptab_a_b_c_d_e_2.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fyp_shoptab_").append(key1).append('_').append(key2).append('_').append(key3).append('_').append(key4).append('_').append(key5).append('_').append(index));
    }
}
