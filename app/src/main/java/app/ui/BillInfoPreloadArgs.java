/*
 * Immutable bundle of a path, extra info, cache key generator and code, as passed to
 * BillInfoCallback.onPreload; the constructor's int mask can null out chosen arguments.
 */
package app.ui;

public final class BillInfoPreloadArgs {
    public final String path;
    public final PreloadPdpExtraInfo extraInfo;
    public final CacheKeyGenerator2 generator;
    public final Integer code;

    public BillInfoPreloadArgs(String path, PreloadPdpExtraInfo extraInfo, CacheKeyGenerator2 generator, Integer code, int i) {
        // Each set bit of the mask drops the matching argument to null
        path = (i & 1) != 0 ? null : path;
        extraInfo = (i & 2) != 0 ? null : extraInfo;
        // The mask values are 1, 2, 8 and 16, so value 4 changes no field; for example, mask 3
        // nulls path and extraInfo and keeps the rest.
        generator = (i & 8) != 0 ? null : generator;
        code = (i & 16) != 0 ? null : code;
        this.path = path;
        this.extraInfo = extraInfo;
        this.generator = generator;
        this.code = code;
    }
}
