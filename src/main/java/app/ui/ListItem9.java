/*
 * One list entry as a Wire protobuf message. It holds a name, a title, repeated rich-text
 * descriptions, an icon, disabled and selected flags, a link, list type and status strings and an
 * id, plus unknown-field bytes. ListItemAdapter decodes it through ListItemBuilder, and
 * CardMessage2 holds a list of these under field 14.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ListItem9 extends Message<ListItem9, ListItemBuilder>
{
    public static final ProtoAdapter<ListItem9> ADAPTER;
    public String name;
    public String title;
    public List<RichText2> descriptions;
    public Icon3 icon;
    public Boolean disabled;
    public Boolean selected;
    public HyperLink hyper_link;
    public String list_type;
    public String list_status;
    public String id;
    
    /**
     * Convenience form with no unknown fields; it delegates with ByteString.EMPTY.
     */
    public ListItem9(final String s, final String s2, final List<RichText2> list, final Icon3 icon, final Boolean b, final Boolean b2, final HyperLink hyper_link, final String s3, final String s4, final String s5) {
        this(s, s2, list, icon, b, b2, hyper_link, s3, s4, s5, ByteString.EMPTY);
    }
    
    /**
     * descriptions is the only list and the only value passed through ListUtils15.immutableCopyOf.
     * disabled and selected are Boolean, so null means the flag was absent on the wire rather than
     * false.
     */
    public ListItem9(final String name, final String title, final List<RichText2> list, final Icon3 icon, final Boolean disabled, final Boolean selected, final HyperLink hyper_link, final String list_type, final String list_status, final String id, final ByteString byteString) {
        super(ListItem9.ADAPTER, byteString);
        this.name = name;
        this.title = title;
        this.descriptions = ListUtils15.immutableCopyOf("descriptions", list);
        this.icon = icon;
        this.disabled = disabled;
        this.selected = selected;
        this.hyper_link = hyper_link;
        this.list_type = list_type;
        this.list_status = list_status;
        this.id = id;
    }
    
    @Override
    public ListItemBuilder newBuilder() {
        return null;
    }
    
    static {
        ADAPTER = new ListItemAdapter();
    }
}
