/*
 * Collects values for a ConfigMessage in public fields that callers assign directly, then turns
 * them into a message in build. Scalar and nested fields use boxed or object types that start out
 * null, so an unassigned field passes null into the message. The two list fields instead start as
 * mutable lists that callers add to. build passes every field, plus the unknown fields gathered by
 * the Wire builder, to the ConfigMessage constructor by position, so the order of those arguments,
 * not the field names, decides where each value lands.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

/**
 * The type parameters bind build's result to ConfigMessage and name this class as the builder type
 * Wire pairs with it.
 */
public final class ConfigBuilder3 extends Message.Builder<ConfigMessage, ConfigBuilder3> {
  /**
   * The number in each field name matches its position in build's argument list only up to 64;
   * intValue1 is argument 1 and intValue64 is argument 64.
   */
  public Integer intValue1;
  public Long longValue2;
  public Long longValue3;
  public Integer intValue4;
  public Integer intValue5;
  public Long longValue6;
  public Integer intValue7;
  public String stringValue8;
  public Integer intValue9;
  public Integer intValue10;
  public String stringValue11;
  public String stringValue12;
  public String stringValue13;
  public Long longValue14;
  public String stringValue15;
  public String stringValue16;
  public Integer intValue17;
  public Integer intValue18;
  public String stringValue19;
  public String stringValue20;
  public Integer intValue21;
  public String stringValue22;
  public String stringValue23;
  public String stringValue24;
  public String stringValue25;
  /**
   * Boolean rather than boolean, so an unassigned null stays distinct from false when it reaches
   * ConfigMessage.
   */
  public Boolean boolValue26;
  public String stringValue27;
  public Integer intValue28;
  public Integer intValue29;
  public Integer intValue30;
  public Integer intValue31;
  public Integer intValue32;
  /**
   * The only floating-point field; like every boxed field here it is null until assigned.
   */
  public Float floatValue33;
  public Integer intValue34;
  public String stringValue35;
  public String stringValue36;
  public String stringValue37;
  public Long longValue38;
  public String stringValue39;
  public String stringValue40;
  public String stringValue41;
  public Integer intValue42;
  public String stringValue43;
  public String stringValue44;
  public String stringValue45;
  public Integer intValue46;
  public Integer intValue47;
  public String stringValue48;
  public Integer intValue49;
  public String stringValue50;
  public String stringValue51;
  public String stringValue52;
  public String stringValue53;
  public Boolean boolValue54;
  public Integer intValue55;
  public Integer intValue56;
  public Integer intValue57;
  public Integer intValue58;
  public Integer intValue59;
  public Long longValue60;
  public String stringValue61;
  public String stringValue62;
  /**
   * Argument 64, immediately followed by unitConfigListValue199 as argument 65.
   */
  public String stringValue63;
  public Integer intValue64;
  /**
   * Argument 66, one past its number, because the list sits between intValue64 and this field;
   * from here through boolValue160 each field is passed at its number plus one.
   */
  public Boolean boolValue65;
  public String stringValue66;
  public Integer intValue67;
  public String stringValue68;
  public String stringValue69;
  public Integer intValue70;
  public String stringValue71;
  public String stringValue72;
  public Integer intValue73;
  public String stringValue74;
  public Integer intValue75;
  public String stringValue76;
  public Boolean boolValue77;
  public Integer intValue78;
  public String stringValue79;
  public Integer intValue80;
  public Integer intValue81;
  public String stringValue82;
  public Integer intValue83;
  public String stringValue84;
  public String stringValue85;
  public String stringValue86;
  public String stringValue87;
  public String stringValue88;
  public Integer intValue89;
  public Long longValue90;
  public String stringValue91;
  public Integer intValue92;
  public Boolean boolValue93;
  public String stringValue94;
  public Integer intValue95;
  public Long longValue96;
  public String stringValue97;
  public String stringValue98;
  public String stringValue99;
  public String stringValue100;
  public String stringValue101;
  public String stringValue102;
  public String stringValue103;
  public String stringValue104;
  public String stringValue105;
  public String stringValue106;
  public Integer intValue107;
  public String stringValue108;
  public String stringValue109;
  public Boolean boolValue110;
  public Long longValue111;
  public String stringValue112;
  public Long longValue113;
  public String stringValue114;
  public String stringValue115;
  public String stringValue116;
  public String stringValue117;
  public String stringValue118;
  public String stringValue119;
  public String stringValue120;
  public String stringValue121;
  public Long longValue122;
  public Long longValue123;
  public Long longValue124;
  public String stringValue125;
  public String stringValue126;
  public String stringValue127;
  public String stringValue128;
  public String stringValue129;
  public String stringValue130;
  public Long longValue131;
  public String stringValue132;
  public String stringValue133;
  public Integer intValue134;
  public String stringValue135;
  public Integer intValue136;
  public Long longValue137;
  /**
   * Nested message objects are held by reference and passed to the constructor as they are; this
   * one is argument 139.
   */
  public ItemConfig itemConfigValue138;
  public String stringValue139;
  public Long longValue140;
  public RequestConfig requestConfigValue141;
  public String stringValue142;
  public String stringValue143;
  public Integer intValue144;
  public String stringValue145;
  public String stringValue146;
  public String stringValue147;
  public Long longValue148;
  public Integer intValue149;
  public String stringValue150;
  public String stringValue151;
  public Boolean boolValue152;
  public Boolean boolValue153;
  public PairConfig pairConfigValue154;
  public ChannelConfig channelConfigValue155;
  public SceneConfig sceneConfigValue156;
  public Long longValue157;
  public LevelConfig levelConfigValue158;
  public StatusConfig statusConfigValue159;
  /**
   * Argument 161, directly followed by longListValue200 as argument 162.
   */
  public Boolean boolValue160;
  /**
   * Argument 163; from here through stringValue198 each field is passed at its number plus two,
   * the shift caused by both lists.
   */
  public Long longValue161;
  public Long longValue162;
  public ListConfig listConfigValue163;
  public String stringValue164;
  public ShowStats showStatsValue165;
  public String stringValue166;
  public TagConfig tagConfigValue167;
  public Boolean boolValue168;
  public SurveyInfo surveyInfoValue169;
  public String stringValue170;
  public String stringValue171;
  public Integer intValue172;
  public Boolean boolValue173;
  public String stringValue174;
  public Integer intValue175;
  public String stringValue176;
  public Integer intValue177;
  public String stringValue178;
  public Long longValue179;
  public Outreach outreachValue180;
  public Boolean boolValue181;
  public String stringValue182;
  public Boolean boolValue183;
  public FollowingFlags followingFlagsValue184;
  public String stringValue185;
  public Boolean boolValue186;
  public Long longValue187;
  public Integer intValue188;
  public Long longValue189;
  public String stringValue190;
  public Integer intValue191;
  public Integer intValue192;
  public Integer intValue193;
  public Integer intValue194;
  public Integer intValue195;
  public Long longValue196;
  public Long longValue197;
  /**
   * Last plain field, passed as argument 200.
   */
  public String stringValue198;
  /**
   * Starts as a new mutable list rather than null, so callers can add elements at once. build
   * passes this same list object each time, because nothing resets it.
   */
  public List<UnitConfig> unitConfigListValue199 = ProtoLists.newMutableList();
  /**
   * Also starts empty and mutable; it is passed as argument 162, right after boolValue160 rather
   * than at the end.
   */
  public List<Long> longListValue200 = ProtoLists.newMutableList();

  /**
   * Creates a new ConfigMessage from the current field values without clearing them, so later
   * edits followed by another build give another message from the same builder state. The 201
   * arguments follow field-number order, except that unitConfigListValue199 comes 65th and
   * longListValue200 comes 162nd. Adding or reordering a field means changing this argument list
   * and the ConfigMessage constructor together.
   */
  @Override
  public ConfigMessage build() {
    // buildUnknownFields, inherited from Wire's builder, supplies the unknown-field bytes
    // collected on this builder as the final argument, 201.
    return new ConfigMessage(intValue1, longValue2, longValue3, intValue4, intValue5, longValue6, intValue7,
            stringValue8, intValue9, intValue10, stringValue11, stringValue12,
            stringValue13, longValue14, stringValue15, stringValue16, intValue17, intValue18, stringValue19,
            stringValue20, intValue21, stringValue22, stringValue23, stringValue24, stringValue25,
            boolValue26, stringValue27, intValue28, intValue29, intValue30, intValue31, intValue32,
            floatValue33, intValue34, stringValue35, stringValue36, stringValue37, longValue38,
            stringValue39, stringValue40, stringValue41, intValue42, stringValue43, stringValue44, stringValue45,
            intValue46, intValue47, stringValue48, intValue49, stringValue50, stringValue51, stringValue52,
            stringValue53, boolValue54, intValue55, intValue56, intValue57, intValue58, intValue59,
            longValue60, stringValue61, stringValue62, stringValue63, intValue64,
            unitConfigListValue199, boolValue65, stringValue66, intValue67, stringValue68, stringValue69,
            intValue70, stringValue71, stringValue72, intValue73, stringValue74, intValue75, stringValue76,
            boolValue77, intValue78, stringValue79, intValue80, intValue81, stringValue82, intValue83,
            stringValue84, stringValue85, stringValue86, stringValue87, stringValue88, intValue89,
            longValue90, stringValue91, intValue92, boolValue93, stringValue94, intValue95, longValue96,
            stringValue97, stringValue98, stringValue99, stringValue100, stringValue101, stringValue102,
            stringValue103, stringValue104, stringValue105, stringValue106, intValue107, stringValue108,
            stringValue109, boolValue110, longValue111, stringValue112, longValue113, stringValue114,
            stringValue115, stringValue116, stringValue117, stringValue118, stringValue119, stringValue120,
            stringValue121, longValue122, longValue123, longValue124, stringValue125, stringValue126,
            stringValue127, stringValue128, stringValue129, stringValue130, longValue131, stringValue132,
            stringValue133, intValue134, stringValue135, intValue136, longValue137, itemConfigValue138,
            stringValue139, longValue140, requestConfigValue141, stringValue142, stringValue143, intValue144,
            stringValue145, stringValue146, stringValue147, longValue148, intValue149, stringValue150,
            stringValue151, boolValue152, boolValue153, pairConfigValue154, channelConfigValue155,
            sceneConfigValue156, longValue157, levelConfigValue158, statusConfigValue159, boolValue160,
            longListValue200, longValue161, longValue162, listConfigValue163, stringValue164,
            showStatsValue165, stringValue166, tagConfigValue167, boolValue168, surveyInfoValue169,
            stringValue170, stringValue171, intValue172, boolValue173, stringValue174, intValue175,
            stringValue176, intValue177, stringValue178, longValue179, outreachValue180, boolValue181,
            stringValue182, boolValue183, followingFlagsValue184, stringValue185, boolValue186, longValue187,
            intValue188, longValue189, stringValue190, intValue191, intValue192, intValue193, intValue194,
            intValue195, longValue196, longValue197, stringValue198,
            super.buildUnknownFields());
  }
}
