package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty. types holds boxed Integer values, so it can hold null entries.
 */
public final class GetFragmentEditElementsReq {

    @_0Cdb("fragment_ids")
    public List<String> fragmentIds = new ArrayList<>();
    @_0Cdb("types")
    public List<Integer> types = new ArrayList<>();
}
