/*
 * Wire message describing an AI remix, serialized by AiRemixInfoAdapter. It holds prompt, task and
 * gameplay strings, two Boolean flags, and two repeated lists: cameo ids and cameo user infos.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class AiRemixInfo extends Message<AiRemixInfo, AiRemixInfoBuilder> {
    public static final ProtoAdapter<AiRemixInfo> ADAPTER = new AiRemixInfoAdapter();
    public String airemix_first_gid;
    public String airemix_gameplay;
    /**
     * The lists start empty and mutable because AiRemixInfoAdapter.decode appends one element to
     * them for each occurrence of a tag.
     */
    public List<String> cameo_ids = ListUtils15.newMutableList();
    public List<CameoUserInfo> cameo_infos = ListUtils15.newMutableList();
    public Boolean has_entrance;
    public Boolean is_ref_image;
    public String prompt_id;
    public String prompt_source;
    public String task_id;

    public AiRemixInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final AiRemixInfoBuilder newBuilder() {
        return null;
    }
}
