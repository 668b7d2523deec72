/*
 * Holds comment panel settings as a Wire protobuf message: flags, texts, emoji recommendation
 * lists, nested configs and top-bar ItemTemplate components, all as public mutable fields. Its
 * wire form is handled by CommentPanelAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CommentPanel extends Message<CommentPanel, CommentPanelBuilder> {
  /**
   * One shared adapter, passed to the Message constructor, so every CommentPanel is serialized
   * through CommentPanelAdapter.
   */
  public static final ProtoAdapter<CommentPanel> ADAPTER = new CommentPanelAdapter();

  public Boolean has_hot_comment;
  public Boolean has_author_comment;
  public Boolean has_visual_comment;

  public QuickMentionWrapper quick_mention;

  public String zero_input_box_text;

  public String non_zero_input_box_text;
  public List<EmojiScore> emoji_recommend_list = ListFactory.newList();
  public ExpireTime zero_comment_opt_config;

  public List<EmojiScore> long_press_recommend_list = ListFactory.newList();

  public Preload2 preload;

  public ActivityIntents surprise_preload_config;

  public MetricsConfig social_quick_comment;

  public RecSwitch quick_comment;

  public List<EmojiScore> quick_comment_emoji_recommend_list = ListFactory.newList();

  public String empty_list_text;

  public String zero_icon_text;

  public ZeroCommentButtonConfig zero_comment_button_config;

  public List<ItemTemplate> comment_top_bar_component = ListFactory.newList();

  public TabConfig2 comment_panel_show_tab_config;

  public CommentPanel() {
    // A new panel starts with ByteString.EMPTY as its unknown fields, so it carries no extra bytes
    // into encoding.
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Message.Builder newBuilder() {
    newCommentPanelBuilder();
    return null;
  }

  public CommentPanelBuilder newCommentPanelBuilder() {
    return null;
  }
}
