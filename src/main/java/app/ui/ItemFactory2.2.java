/*
 * Turns one int code into a newly built CachedDrawable through a single static switch expression,
 * and keeps no state between calls. Codes 500 through 999 each have exactly one arm, so every code
 * in that range gives a non-null object and every other int takes the default arm. Each arm builds
 * at most one icon object and passes it to CachedDrawable with a boolean and, for some codes, a
 * string resource id from the Android R class. Nothing here keeps a reference to a result, so the
 * caller owns what it gets back.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;
import icons.ItemIcon981;

/*
 * Maps numeric item type codes to the CachedDrawable that represents each item,
 * with a flag and an optional string resource. Unknown codes give null.
 */
public final class ItemFactory2 {

    /**
     * Static and stateless, so it can be called from any thread without setup or an instance. Each
     * matching arm runs new for the CachedDrawable and, outside 572 to 684, for its icon too. Two
     * calls with the same code therefore return two distinct references holding two distinct icon
     * objects. For example, createItem2(500) called twice gives two different objects, while
     * createItem2(1000) gives null both times. Code that compares results by reference or expects
     * reuse has to cache them itself.
     */
    public static CachedDrawable createItem2(int item) {
        // The switch is on a primitive int, so there is no unboxing and no null check on the
        // argument. Any int is legal input, including 0 and negatives. The arrow arms do not fall
        // through, so only the matching arm's expression is evaluated and no other icon is built.
        // A new code needs one new arm with an unused label, because Java rejects duplicate case
        // labels at compile time.
        return switch (item) {
            // This is the three-argument form: icon, boolean, then an R.string id. For 500 it
            // passes new ItemIcon500(), false and R.string.item_label_500. Each label id in this
            // table is named with the same number as its case, so a code can be matched to its
            // label by name when an arm is added or edited.
            case 500 -> new CachedDrawable(new ItemIcon500(), false, R.string.item_label_500);
            // This is the two-argument form, with an icon and a boolean but no label id. Codes 501
            // and 502 pass true, unlike 500, so the boolean varies separately from whether a label
            // is given. No arm in the table pairs true with a label id: every three-argument arm
            // passes false.
            case 501 -> new CachedDrawable(new ItemIcon501(), true);
            case 502 -> new CachedDrawable(new ItemIcon502(), true);
            case 503 -> new CachedDrawable(new ItemIcon503(), false, R.string.item_label_503);
            case 504 -> new CachedDrawable(new ItemIcon504(), false, R.string.item_label_504);
            // 505 has the most common shape in the table: an icon, false, and no label id.
            case 505 -> new CachedDrawable(new ItemIcon505(), false);
            case 506 -> new CachedDrawable(new ItemIcon506(), true);
            case 507 -> new CachedDrawable(new ItemIcon507(), false);
            // 508, 509 and 510 form a short run of true arms, each two-argument. Elsewhere true
            // shows up at single codes such as 506 and 517.
            case 508 -> new CachedDrawable(new ItemIcon508(), true);
            case 509 -> new CachedDrawable(new ItemIcon509(), true);
            case 510 -> new CachedDrawable(new ItemIcon510(), true);
            // 511 returns to the labelled form with false. Throughout the table, labelled and
            // unlabelled arms are mixed with no block structure, so each arm has to be read on its
            // own.
            case 511 -> new CachedDrawable(new ItemIcon511(), false, R.string.item_label_511);
            case 512 -> new CachedDrawable(new ItemIcon512(), false);
            case 513 -> new CachedDrawable(new ItemIcon513(), false);
            case 514 -> new CachedDrawable(new ItemIcon514(), false);
            case 515 -> new CachedDrawable(new ItemIcon515(), false, R.string.item_label_515);
            case 516 -> new CachedDrawable(new ItemIcon516(), false);
            case 517 -> new CachedDrawable(new ItemIcon517(), true);
            case 518 -> new CachedDrawable(new ItemIcon518(), false, R.string.item_label_518);
            case 519 -> new CachedDrawable(new ItemIcon519(), false, R.string.item_label_519);
            case 520 -> new CachedDrawable(new ItemIcon520(), false);
            case 521 -> new CachedDrawable(new ItemIcon521(), false, R.string.item_label_521);
            case 522 -> new CachedDrawable(new ItemIcon522(), false, R.string.item_label_522);
            case 523 -> new CachedDrawable(new ItemIcon523(), false);
            case 524 -> new CachedDrawable(new ItemIcon524(), false, R.string.item_label_524);
            case 525 -> new CachedDrawable(new ItemIcon525(), false, R.string.item_label_525);
            case 526 -> new CachedDrawable(new ItemIcon526(), false, R.string.item_label_526);
            case 527 -> new CachedDrawable(new ItemIcon527(), false, R.string.item_label_527);
            case 528 -> new CachedDrawable(new ItemIcon528(), false, R.string.item_label_528);
            case 529 -> new CachedDrawable(new ItemIcon529(), false);
            case 530 -> new CachedDrawable(new ItemIcon530(), false);
            case 531 -> new CachedDrawable(new ItemIcon531(), false);
            case 532 -> new CachedDrawable(new ItemIcon532(), false);
            case 533 -> new CachedDrawable(new ItemIcon533(), false, R.string.item_label_533);
            case 534 -> new CachedDrawable(new ItemIcon534(), false, R.string.item_label_534);
            case 535 -> new CachedDrawable(new ItemIcon535(), false);
            case 536 -> new CachedDrawable(new ItemIcon536(), false);
            // 537 and 538 pass true as a pair. Both use the two-argument constructor like every
            // other true arm.
            case 537 -> new CachedDrawable(new ItemIcon537(), true);
            case 538 -> new CachedDrawable(new ItemIcon538(), true);
            case 539 -> new CachedDrawable(new ItemIcon539(), false);
            case 540 -> new CachedDrawable(new ItemIcon540(), false, R.string.item_label_540);
            case 541 -> new CachedDrawable(new ItemIcon541(), false);
            case 542 -> new CachedDrawable(new ItemIcon542(), false, R.string.item_label_542);
            case 543 -> new CachedDrawable(new ItemIcon543(), false, R.string.item_label_543);
            case 544 -> new CachedDrawable(new ItemIcon544(), false);
            case 545 -> new CachedDrawable(new ItemIcon545(), false);
            case 546 -> new CachedDrawable(new ItemIcon546(), false, R.string.item_label_546);
            case 547 -> new CachedDrawable(new ItemIcon547(), false, R.string.item_label_547);
            case 548 -> new CachedDrawable(new ItemIcon548(), false);
            case 549 -> new CachedDrawable(new ItemIcon549(), false);
            case 550 -> new CachedDrawable(new ItemIcon550(), false, R.string.item_label_550);
            case 551 -> new CachedDrawable(new ItemIcon551(), false);
            case 552 -> new CachedDrawable(new ItemIcon552(), false);
            case 553 -> new CachedDrawable(new ItemIcon553(), false);
            case 554 -> new CachedDrawable(new ItemIcon554(), false, R.string.item_label_554);
            case 555 -> new CachedDrawable(new ItemIcon555(), false, R.string.item_label_555);
            case 556 -> new CachedDrawable(new ItemIcon556(), false);
            // 557 builds a PathIcon34 instead of an ItemIconN class, so the icon class cannot
            // always be read off the code. PathIcon classes also appear at 693, 696, 738, 742,
            // 804, 881 and 921 to 924. Before renaming or replacing icons, check the class built
            // in each arm rather than assuming it matches the number.
            case 557 -> new CachedDrawable(new PathIcon34(), false);
            case 558 -> new CachedDrawable(new ItemIcon558(), false);
            case 559 -> new CachedDrawable(new ItemIcon559(), false);
            case 560 -> new CachedDrawable(new ItemIcon560(), false);
            case 561 -> new CachedDrawable(new ItemIcon561(), false);
            case 562 -> new CachedDrawable(new ItemIcon562(), false, R.string.item_label_562);
            case 563 -> new CachedDrawable(new ItemIcon563(), false, R.string.item_label_563);
            case 564 -> new CachedDrawable(new ItemIcon564(), false);
            case 565 -> new CachedDrawable(new ItemIcon565(), false, R.string.item_label_565);
            case 566 -> new CachedDrawable(new ItemIcon566(), false, R.string.item_label_566);
            case 567 -> new CachedDrawable(new ItemIcon567(), false);
            case 568 -> new CachedDrawable(new ItemIcon568(), false);
            case 569 -> new CachedDrawable(new ItemIcon569(), false);
            // 570 passes true. It is the last arm before the block of codes that build no icon at
            // all.
            case 570 -> new CachedDrawable(new ItemIcon570(), true);
            case 571 -> new CachedDrawable(new ItemIcon571(), false);
            // From 572 through 684, 113 consecutive arms pass null as the icon and build no icon
            // object, yet each still returns a non-null CachedDrawable. A caller that only tests
            // the returned reference against null will treat these codes as found. Code that reads
            // the icon out of the result must handle a null icon separately. Example:
            // createItem2(575) returns a CachedDrawable built from (null, false), whereas
            // createItem2(400) returns null itself.
            case 572 -> new CachedDrawable(null, false);
            case 573 -> new CachedDrawable(null, false);
            case 574 -> new CachedDrawable(null, false);
            case 575 -> new CachedDrawable(null, false);
            case 576 -> new CachedDrawable(null, false);
            case 577 -> new CachedDrawable(null, false);
            case 578 -> new CachedDrawable(null, false);
            case 579 -> new CachedDrawable(null, false);
            case 580 -> new CachedDrawable(null, false);
            case 581 -> new CachedDrawable(null, false);
            case 582 -> new CachedDrawable(null, false);
            case 583 -> new CachedDrawable(null, false);
            case 584 -> new CachedDrawable(null, false);
            case 585 -> new CachedDrawable(null, false);
            case 586 -> new CachedDrawable(null, false);
            case 587 -> new CachedDrawable(null, false);
            case 588 -> new CachedDrawable(null, false);
            case 589 -> new CachedDrawable(null, false);
            case 590 -> new CachedDrawable(null, false);
            case 591 -> new CachedDrawable(null, false);
            case 592 -> new CachedDrawable(null, false);
            case 593 -> new CachedDrawable(null, false);
            case 594 -> new CachedDrawable(null, false);
            case 595 -> new CachedDrawable(null, false);
            case 596 -> new CachedDrawable(null, false);
            case 597 -> new CachedDrawable(null, false);
            // 598 and 599 are the only null-icon arms that pass true. The rest of 572 to 684 pass
            // false, and no arm in that block carries a label id.
            case 598 -> new CachedDrawable(null, true);
            case 599 -> new CachedDrawable(null, true);
            // From 600 the null-icon arms go back to false and continue without a gap. Every arm
            // in this block uses the two-argument constructor, so giving one of them a label means
            // switching that arm to the three-argument form.
            case 600 -> new CachedDrawable(null, false);
            case 601 -> new CachedDrawable(null, false);
            case 602 -> new CachedDrawable(null, false);
            case 603 -> new CachedDrawable(null, false);
            case 604 -> new CachedDrawable(null, false);
            case 605 -> new CachedDrawable(null, false);
            case 606 -> new CachedDrawable(null, false);
            case 607 -> new CachedDrawable(null, false);
            case 608 -> new CachedDrawable(null, false);
            case 609 -> new CachedDrawable(null, false);
            case 610 -> new CachedDrawable(null, false);
            case 611 -> new CachedDrawable(null, false);
            case 612 -> new CachedDrawable(null, false);
            case 613 -> new CachedDrawable(null, false);
            case 614 -> new CachedDrawable(null, false);
            case 615 -> new CachedDrawable(null, false);
            case 616 -> new CachedDrawable(null, false);
            case 617 -> new CachedDrawable(null, false);
            case 618 -> new CachedDrawable(null, false);
            case 619 -> new CachedDrawable(null, false);
            case 620 -> new CachedDrawable(null, false);
            case 621 -> new CachedDrawable(null, false);
            case 622 -> new CachedDrawable(null, false);
            case 623 -> new CachedDrawable(null, false);
            case 624 -> new CachedDrawable(null, false);
            case 625 -> new CachedDrawable(null, false);
            case 626 -> new CachedDrawable(null, false);
            case 627 -> new CachedDrawable(null, false);
            case 628 -> new CachedDrawable(null, false);
            case 629 -> new CachedDrawable(null, false);
            case 630 -> new CachedDrawable(null, false);
            case 631 -> new CachedDrawable(null, false);
            case 632 -> new CachedDrawable(null, false);
            case 633 -> new CachedDrawable(null, false);
            case 634 -> new CachedDrawable(null, false);
            // These arms create no objects apart from the CachedDrawable itself, so they are the
            // cheapest lookups in the table.
            case 635 -> new CachedDrawable(null, false);
            case 636 -> new CachedDrawable(null, false);
            case 637 -> new CachedDrawable(null, false);
            case 638 -> new CachedDrawable(null, false);
            case 639 -> new CachedDrawable(null, false);
            case 640 -> new CachedDrawable(null, false);
            case 641 -> new CachedDrawable(null, false);
            case 642 -> new CachedDrawable(null, false);
            case 643 -> new CachedDrawable(null, false);
            case 644 -> new CachedDrawable(null, false);
            case 645 -> new CachedDrawable(null, false);
            case 646 -> new CachedDrawable(null, false);
            case 647 -> new CachedDrawable(null, false);
            case 648 -> new CachedDrawable(null, false);
            case 649 -> new CachedDrawable(null, false);
            case 650 -> new CachedDrawable(null, false);
            case 651 -> new CachedDrawable(null, false);
            case 652 -> new CachedDrawable(null, false);
            case 653 -> new CachedDrawable(null, false);
            case 654 -> new CachedDrawable(null, false);
            case 655 -> new CachedDrawable(null, false);
            case 656 -> new CachedDrawable(null, false);
            case 657 -> new CachedDrawable(null, false);
            case 658 -> new CachedDrawable(null, false);
            case 659 -> new CachedDrawable(null, false);
            case 660 -> new CachedDrawable(null, false);
            case 661 -> new CachedDrawable(null, false);
            case 662 -> new CachedDrawable(null, false);
            case 663 -> new CachedDrawable(null, false);
            case 664 -> new CachedDrawable(null, false);
            case 665 -> new CachedDrawable(null, false);
            case 666 -> new CachedDrawable(null, false);
            case 667 -> new CachedDrawable(null, false);
            case 668 -> new CachedDrawable(null, false);
            case 669 -> new CachedDrawable(null, false);
            case 670 -> new CachedDrawable(null, false);
            case 671 -> new CachedDrawable(null, false);
            case 672 -> new CachedDrawable(null, false);
            case 673 -> new CachedDrawable(null, false);
            case 674 -> new CachedDrawable(null, false);
            case 675 -> new CachedDrawable(null, false);
            case 676 -> new CachedDrawable(null, false);
            case 677 -> new CachedDrawable(null, false);
            case 678 -> new CachedDrawable(null, false);
            case 679 -> new CachedDrawable(null, false);
            case 680 -> new CachedDrawable(null, false);
            case 681 -> new CachedDrawable(null, false);
            case 682 -> new CachedDrawable(null, false);
            case 683 -> new CachedDrawable(null, false);
            // 684 is the last null-icon arm. From 685 onward every arm again builds an icon
            // object.
            case 684 -> new CachedDrawable(null, false);
            // 685 starts the icon-bearing range again, and like the other labelled arms it pairs
            // its label id with false.
            case 685 -> new CachedDrawable(new ItemIcon685(), false, R.string.item_label_685);
            case 686 -> new CachedDrawable(new ItemIcon686(), false);
            case 687 -> new CachedDrawable(new ItemIcon687(), false);
            case 688 -> new CachedDrawable(new ItemIcon688(), false, R.string.item_label_688);
            case 689 -> new CachedDrawable(new ItemIcon689(), false);
            case 690 -> new CachedDrawable(new ItemIcon690(), false, R.string.item_label_690);
            case 691 -> new CachedDrawable(new ItemIcon691(), false);
            case 692 -> new CachedDrawable(new ItemIcon692(), false);
            // 693 pairs a PathIcon28 with R.string.item_label_693. The label id's number follows
            // the case code, not the icon class.
            case 693 -> new CachedDrawable(new PathIcon28(), false, R.string.item_label_693);
            case 694 -> new CachedDrawable(new ItemIcon694(), false);
            case 695 -> new CachedDrawable(new ItemIcon695(), false);
            // 696 builds a PathIcon35 with false and no label. Not every PathIcon arm carries a
            // label id.
            case 696 -> new CachedDrawable(new PathIcon35(), false);
            case 697 -> new CachedDrawable(new ItemIcon697(), false);
            case 698 -> new CachedDrawable(new ItemIcon698(), false);
            case 699 -> new CachedDrawable(new ItemIcon699(), false);
            case 700 -> new CachedDrawable(new ItemIcon700(), false, R.string.item_label_700);
            case 701 -> new CachedDrawable(new ItemIcon701(), false);
            case 702 -> new CachedDrawable(new ItemIcon702(), false);
            case 703 -> new CachedDrawable(new ItemIcon703(), false);
            case 704 -> new CachedDrawable(new ItemIcon704(), false, R.string.item_label_704);
            case 705 -> new CachedDrawable(new ItemIcon705(), false, R.string.item_label_705);
            case 706 -> new CachedDrawable(new ItemIcon706(), false);
            case 707 -> new CachedDrawable(new ItemIcon707(), false);
            case 708 -> new CachedDrawable(new ItemIcon708(), false);
            case 709 -> new CachedDrawable(new ItemIcon709(), false, R.string.item_label_709);
            case 710 -> new CachedDrawable(new ItemIcon710(), false);
            case 711 -> new CachedDrawable(new ItemIcon711(), false, R.string.item_label_711);
            case 712 -> new CachedDrawable(new ItemIcon712(), false);
            case 713 -> new CachedDrawable(new ItemIcon713(), false);
            case 714 -> new CachedDrawable(new ItemIcon714(), false);
            case 715 -> new CachedDrawable(new ItemIcon715(), false);
            case 716 -> new CachedDrawable(new ItemIcon716(), false);
            case 717 -> new CachedDrawable(new ItemIcon717(), false);
            case 718 -> new CachedDrawable(new ItemIcon718(), false);
            case 719 -> new CachedDrawable(new ItemIcon719(), false);
            case 720 -> new CachedDrawable(new ItemIcon720(), false);
            case 721 -> new CachedDrawable(new ItemIcon721(), false);
            case 722 -> new CachedDrawable(new ItemIcon722(), false);
            case 723 -> new CachedDrawable(new ItemIcon723(), false);
            case 724 -> new CachedDrawable(new ItemIcon724(), false);
            case 725 -> new CachedDrawable(new ItemIcon725(), false);
            case 726 -> new CachedDrawable(new ItemIcon726(), false);
            case 727 -> new CachedDrawable(new ItemIcon727(), false);
            case 728 -> new CachedDrawable(new ItemIcon728(), false);
            // 729 is the first true arm after 599. All the arms around it pass false.
            case 729 -> new CachedDrawable(new ItemIcon729(), true);
            case 730 -> new CachedDrawable(new ItemIcon730(), false);
            case 731 -> new CachedDrawable(new ItemIcon731(), false);
            case 732 -> new CachedDrawable(new ItemIcon732(), false);
            case 733 -> new CachedDrawable(new ItemIcon733(), false);
            case 734 -> new CachedDrawable(new ItemIcon734(), false);
            case 735 -> new CachedDrawable(new ItemIcon735(), false);
            case 736 -> new CachedDrawable(new ItemIcon736(), false);
            case 737 -> new CachedDrawable(new ItemIcon737(), false, R.string.item_label_737);
            // 738 combines a PathIcon11 with a label id whose number follows the code.
            case 738 -> new CachedDrawable(new PathIcon11(), false, R.string.item_label_738);
            case 739 -> new CachedDrawable(new ItemIcon739(), false);
            case 740 -> new CachedDrawable(new ItemIcon740(), false);
            case 741 -> new CachedDrawable(new ItemIcon741(), false, R.string.item_label_741);
            // 742 is the only arm that pairs a PathIcon class with true. It still uses the
            // two-argument form.
            case 742 -> new CachedDrawable(new PathIcon22(), true);
            case 743 -> new CachedDrawable(new ItemIcon743(), false);
            case 744 -> new CachedDrawable(new ItemIcon744(), false, R.string.item_label_744);
            case 745 -> new CachedDrawable(new ItemIcon745(), false, R.string.item_label_745);
            case 746 -> new CachedDrawable(new ItemIcon746(), false);
            case 747 -> new CachedDrawable(new ItemIcon747(), false);
            case 748 -> new CachedDrawable(new ItemIcon748(), false);
            case 749 -> new CachedDrawable(new ItemIcon749(), false);
            case 750 -> new CachedDrawable(new ItemIcon750(), false);
            case 751 -> new CachedDrawable(new ItemIcon751(), false);
            case 752 -> new CachedDrawable(new ItemIcon752(), false, R.string.item_label_752);
            case 753 -> new CachedDrawable(new ItemIcon753(), false, R.string.item_label_753);
            case 754 -> new CachedDrawable(new ItemIcon754(), false);
            case 755 -> new CachedDrawable(new ItemIcon755(), false);
            case 756 -> new CachedDrawable(new ItemIcon756(), false);
            case 757 -> new CachedDrawable(new ItemIcon757(), false);
            case 758 -> new CachedDrawable(new ItemIcon758(), false);
            case 759 -> new CachedDrawable(new ItemIcon759(), false);
            case 760 -> new CachedDrawable(new ItemIcon760(), false, R.string.item_label_760);
            case 761 -> new CachedDrawable(new ItemIcon761(), false);
            case 762 -> new CachedDrawable(new ItemIcon762(), false);
            case 763 -> new CachedDrawable(new ItemIcon763(), false, R.string.item_label_763);
            case 764 -> new CachedDrawable(new ItemIcon764(), false);
            case 765 -> new CachedDrawable(new ItemIcon765(), false);
            case 766 -> new CachedDrawable(new ItemIcon766(), false);
            case 767 -> new CachedDrawable(new ItemIcon767(), false, R.string.item_label_767);
            case 768 -> new CachedDrawable(new ItemIcon768(), false, R.string.item_label_768);
            case 769 -> new CachedDrawable(new ItemIcon769(), false, R.string.item_label_769);
            case 770 -> new CachedDrawable(new ItemIcon770(), false, R.string.item_label_770);
            case 771 -> new CachedDrawable(new ItemIcon771(), false);
            case 772 -> new CachedDrawable(new ItemIcon772(), false);
            case 773 -> new CachedDrawable(new ItemIcon773(), false, R.string.item_label_773);
            case 774 -> new CachedDrawable(new ItemIcon774(), false, R.string.item_label_774);
            case 775 -> new CachedDrawable(new ItemIcon775(), false);
            case 776 -> new CachedDrawable(new ItemIcon776(), false);
            case 777 -> new CachedDrawable(new ItemIcon777(), false, R.string.item_label_777);
            case 778 -> new CachedDrawable(new ItemIcon778(), false, R.string.item_label_778);
            case 779 -> new CachedDrawable(new ItemIcon779(), false, R.string.item_label_779);
            case 780 -> new CachedDrawable(new ItemIcon780(), false, R.string.item_label_780);
            case 781 -> new CachedDrawable(new ItemIcon781(), false, R.string.item_label_781);
            case 782 -> new CachedDrawable(new ItemIcon782(), false);
            case 783 -> new CachedDrawable(new ItemIcon783(), false, R.string.item_label_783);
            case 784 -> new CachedDrawable(new ItemIcon784(), false, R.string.item_label_784);
            case 785 -> new CachedDrawable(new ItemIcon785(), false, R.string.item_label_785);
            case 786 -> new CachedDrawable(new ItemIcon786(), false, R.string.item_label_786);
            case 787 -> new CachedDrawable(new ItemIcon787(), false, R.string.item_label_787);
            case 788 -> new CachedDrawable(new ItemIcon788(), false);
            case 789 -> new CachedDrawable(new ItemIcon789(), false);
            case 790 -> new CachedDrawable(new ItemIcon790(), false);
            case 791 -> new CachedDrawable(new ItemIcon791(), false);
            // From 792 through 803, every arm except 797 carries a label id, and each of them
            // passes false.
            case 792 -> new CachedDrawable(new ItemIcon792(), false, R.string.item_label_792);
            case 793 -> new CachedDrawable(new ItemIcon793(), false, R.string.item_label_793);
            case 794 -> new CachedDrawable(new ItemIcon794(), false, R.string.item_label_794);
            case 795 -> new CachedDrawable(new ItemIcon795(), false, R.string.item_label_795);
            case 796 -> new CachedDrawable(new ItemIcon796(), false, R.string.item_label_796);
            case 797 -> new CachedDrawable(new ItemIcon797(), false);
            case 798 -> new CachedDrawable(new ItemIcon798(), false, R.string.item_label_798);
            case 799 -> new CachedDrawable(new ItemIcon799(), false, R.string.item_label_799);
            case 800 -> new CachedDrawable(new ItemIcon800(), false, R.string.item_label_800);
            case 801 -> new CachedDrawable(new ItemIcon801(), false, R.string.item_label_801);
            case 802 -> new CachedDrawable(new ItemIcon802(), false, R.string.item_label_802);
            case 803 -> new CachedDrawable(new ItemIcon803(), false, R.string.item_label_803);
            // 804 builds a PathIcon45 and also carries R.string.item_label_804.
            case 804 -> new CachedDrawable(new PathIcon45(), false, R.string.item_label_804);
            case 805 -> new CachedDrawable(new ItemIcon805(), false);
            case 806 -> new CachedDrawable(new ItemIcon806(), false);
            case 807 -> new CachedDrawable(new ItemIcon807(), false, R.string.item_label_807);
            case 808 -> new CachedDrawable(new ItemIcon808(), false);
            case 809 -> new CachedDrawable(new ItemIcon809(), false);
            case 810 -> new CachedDrawable(new ItemIcon810(), false, R.string.item_label_810);
            case 811 -> new CachedDrawable(new ItemIcon811(), false, R.string.item_label_811);
            case 812 -> new CachedDrawable(new ItemIcon812(), false);
            case 813 -> new CachedDrawable(new ItemIcon813(), false);
            case 814 -> new CachedDrawable(new ItemIcon814(), false, R.string.item_label_814);
            case 815 -> new CachedDrawable(new ItemIcon815(), false, R.string.item_label_815);
            case 816 -> new CachedDrawable(new ItemIcon816(), false);
            case 817 -> new CachedDrawable(new ItemIcon817(), false);
            case 818 -> new CachedDrawable(new ItemIcon818(), false, R.string.item_label_818);
            case 819 -> new CachedDrawable(new ItemIcon819(), false, R.string.item_label_819);
            case 820 -> new CachedDrawable(new ItemIcon820(), false);
            case 821 -> new CachedDrawable(new ItemIcon821(), false, R.string.item_label_821);
            case 822 -> new CachedDrawable(new ItemIcon822(), false);
            case 823 -> new CachedDrawable(new ItemIcon823(), false);
            case 824 -> new CachedDrawable(new ItemIcon824(), false);
            case 825 -> new CachedDrawable(new ItemIcon825(), false);
            case 826 -> new CachedDrawable(new ItemIcon826(), false);
            case 827 -> new CachedDrawable(new ItemIcon827(), false);
            case 828 -> new CachedDrawable(new ItemIcon828(), false, R.string.item_label_828);
            case 829 -> new CachedDrawable(new ItemIcon829(), false);
            // 830 passes true on its own, and 839 does the same further down. The arms between
            // them pass false.
            case 830 -> new CachedDrawable(new ItemIcon830(), true);
            case 831 -> new CachedDrawable(new ItemIcon831(), false, R.string.item_label_831);
            case 832 -> new CachedDrawable(new ItemIcon832(), false);
            case 833 -> new CachedDrawable(new ItemIcon833(), false);
            case 834 -> new CachedDrawable(new ItemIcon834(), false);
            case 835 -> new CachedDrawable(new ItemIcon835(), false, R.string.item_label_835);
            case 836 -> new CachedDrawable(new ItemIcon836(), false, R.string.item_label_836);
            case 837 -> new CachedDrawable(new ItemIcon837(), false, R.string.item_label_837);
            case 838 -> new CachedDrawable(new ItemIcon838(), false, R.string.item_label_838);
            case 839 -> new CachedDrawable(new ItemIcon839(), true);
            case 840 -> new CachedDrawable(new ItemIcon840(), false, R.string.item_label_840);
            case 841 -> new CachedDrawable(new ItemIcon841(), false, R.string.item_label_841);
            case 842 -> new CachedDrawable(new ItemIcon842(), false, R.string.item_label_842);
            case 843 -> new CachedDrawable(new ItemIcon843(), false, R.string.item_label_843);
            case 844 -> new CachedDrawable(new ItemIcon844(), false, R.string.item_label_844);
            case 845 -> new CachedDrawable(new ItemIcon845(), false, R.string.item_label_845);
            case 846 -> new CachedDrawable(new ItemIcon846(), false);
            case 847 -> new CachedDrawable(new ItemIcon847(), false, R.string.item_label_847);
            case 848 -> new CachedDrawable(new ItemIcon848(), false, R.string.item_label_848);
            case 849 -> new CachedDrawable(new ItemIcon849(), false);
            case 850 -> new CachedDrawable(new ItemIcon850(), false);
            // 851 through 874 form the longest run of true arms: 24 consecutive codes, all
            // two-argument with no label id. Editing one of them does not affect its neighbours,
            // because each arm is independent.
            case 851 -> new CachedDrawable(new ItemIcon851(), true);
            case 852 -> new CachedDrawable(new ItemIcon852(), true);
            case 853 -> new CachedDrawable(new ItemIcon853(), true);
            case 854 -> new CachedDrawable(new ItemIcon854(), true);
            case 855 -> new CachedDrawable(new ItemIcon855(), true);
            case 856 -> new CachedDrawable(new ItemIcon856(), true);
            case 857 -> new CachedDrawable(new ItemIcon857(), true);
            case 858 -> new CachedDrawable(new ItemIcon858(), true);
            case 859 -> new CachedDrawable(new ItemIcon859(), true);
            case 860 -> new CachedDrawable(new ItemIcon860(), true);
            case 861 -> new CachedDrawable(new ItemIcon861(), true);
            case 862 -> new CachedDrawable(new ItemIcon862(), true);
            case 863 -> new CachedDrawable(new ItemIcon863(), true);
            case 864 -> new CachedDrawable(new ItemIcon864(), true);
            case 865 -> new CachedDrawable(new ItemIcon865(), true);
            case 866 -> new CachedDrawable(new ItemIcon866(), true);
            case 867 -> new CachedDrawable(new ItemIcon867(), true);
            case 868 -> new CachedDrawable(new ItemIcon868(), true);
            case 869 -> new CachedDrawable(new ItemIcon869(), true);
            case 870 -> new CachedDrawable(new ItemIcon870(), true);
            case 871 -> new CachedDrawable(new ItemIcon871(), true);
            case 872 -> new CachedDrawable(new ItemIcon872(), true);
            case 873 -> new CachedDrawable(new ItemIcon873(), true);
            case 874 -> new CachedDrawable(new ItemIcon874(), true);
            // 875 ends that run with false. 877 then passes true again by itself, between two
            // false arms.
            case 875 -> new CachedDrawable(new ItemIcon875(), false);
            case 876 -> new CachedDrawable(new ItemIcon876(), false, R.string.item_label_876);
            case 877 -> new CachedDrawable(new ItemIcon877(), true);
            case 878 -> new CachedDrawable(new ItemIcon878(), false, R.string.item_label_878);
            case 879 -> new CachedDrawable(new ItemIcon879(), false, R.string.item_label_879);
            case 880 -> new CachedDrawable(new ItemIcon880(), false);
            // 881 builds a PathIcon43 and carries a label id, the same shape as 738 and 804.
            case 881 -> new CachedDrawable(new PathIcon43(), false, R.string.item_label_881);
            case 882 -> new CachedDrawable(new ItemIcon882(), false, R.string.item_label_882);
            case 883 -> new CachedDrawable(new ItemIcon883(), false, R.string.item_label_883);
            case 884 -> new CachedDrawable(new ItemIcon884(), false, R.string.item_label_884);
            case 885 -> new CachedDrawable(new ItemIcon885(), false);
            case 886 -> new CachedDrawable(new ItemIcon886(), false);
            case 887 -> new CachedDrawable(new ItemIcon887(), false, R.string.item_label_887);
            case 888 -> new CachedDrawable(new ItemIcon888(), false, R.string.item_label_888);
            case 889 -> new CachedDrawable(new ItemIcon889(), false, R.string.item_label_889);
            case 890 -> new CachedDrawable(new ItemIcon890(), false);
            case 891 -> new CachedDrawable(new ItemIcon891(), false, R.string.item_label_891);
            case 892 -> new CachedDrawable(new ItemIcon892(), false);
            case 893 -> new CachedDrawable(new ItemIcon893(), false);
            case 894 -> new CachedDrawable(new ItemIcon894(), false);
            case 895 -> new CachedDrawable(new ItemIcon895(), false);
            case 896 -> new CachedDrawable(new ItemIcon896(), false);
            case 897 -> new CachedDrawable(new ItemIcon897(), false);
            case 898 -> new CachedDrawable(new ItemIcon898(), false);
            case 899 -> new CachedDrawable(new ItemIcon899(), false);
            // 900, 901 and 902 are a three-code run of true arms. 903 returns to the labelled form
            // with false.
            case 900 -> new CachedDrawable(new ItemIcon900(), true);
            case 901 -> new CachedDrawable(new ItemIcon901(), true);
            case 902 -> new CachedDrawable(new ItemIcon902(), true);
            case 903 -> new CachedDrawable(new ItemIcon903(), false, R.string.item_label_903);
            case 904 -> new CachedDrawable(new ItemIcon904(), false, R.string.item_label_904);
            case 905 -> new CachedDrawable(new ItemIcon905(), false, R.string.item_label_905);
            case 906 -> new CachedDrawable(new ItemIcon906(), false, R.string.item_label_906);
            case 907 -> new CachedDrawable(new ItemIcon907(), false);
            case 908 -> new CachedDrawable(new ItemIcon908(), false, R.string.item_label_908);
            case 909 -> new CachedDrawable(new ItemIcon909(), false, R.string.item_label_909);
            case 910 -> new CachedDrawable(new ItemIcon910(), false, R.string.item_label_910);
            case 911 -> new CachedDrawable(new ItemIcon911(), false, R.string.item_label_911);
            case 912 -> new CachedDrawable(new ItemIcon912(), false, R.string.item_label_912);
            case 913 -> new CachedDrawable(new ItemIcon913(), false, R.string.item_label_913);
            case 914 -> new CachedDrawable(new ItemIcon914(), false);
            case 915 -> new CachedDrawable(new ItemIcon915(), false);
            case 916 -> new CachedDrawable(new ItemIcon916(), false);
            case 917 -> new CachedDrawable(new ItemIcon917(), false);
            case 918 -> new CachedDrawable(new ItemIcon918(), false);
            case 919 -> new CachedDrawable(new ItemIcon919(), false);
            case 920 -> new CachedDrawable(new ItemIcon920(), false, R.string.item_label_920);
            // 921 to 924 are four consecutive PathIcon arms, with PathIcon18, PathIcon19,
            // PathIcon23 and PathIcon25 in that order. Each passes false and no label. Their icon
            // numbers do not step by one with the codes, so none of them can be derived from its
            // case.
            case 921 -> new CachedDrawable(new PathIcon18(), false);
            case 922 -> new CachedDrawable(new PathIcon19(), false);
            case 923 -> new CachedDrawable(new PathIcon23(), false);
            case 924 -> new CachedDrawable(new PathIcon25(), false);
            // 925 through 933 is an unbroken run of nine labelled arms, each pairing its own
            // ItemIconN with the matching item_label_N and false.
            case 925 -> new CachedDrawable(new ItemIcon925(), false, R.string.item_label_925);
            case 926 -> new CachedDrawable(new ItemIcon926(), false, R.string.item_label_926);
            case 927 -> new CachedDrawable(new ItemIcon927(), false, R.string.item_label_927);
            case 928 -> new CachedDrawable(new ItemIcon928(), false, R.string.item_label_928);
            case 929 -> new CachedDrawable(new ItemIcon929(), false, R.string.item_label_929);
            case 930 -> new CachedDrawable(new ItemIcon930(), false, R.string.item_label_930);
            case 931 -> new CachedDrawable(new ItemIcon931(), false, R.string.item_label_931);
            case 932 -> new CachedDrawable(new ItemIcon932(), false, R.string.item_label_932);
            case 933 -> new CachedDrawable(new ItemIcon933(), false, R.string.item_label_933);
            // 934 through 948 is an unbroken run of fifteen unlabelled arms, each passing false.
            case 934 -> new CachedDrawable(new ItemIcon934(), false);
            case 935 -> new CachedDrawable(new ItemIcon935(), false);
            case 936 -> new CachedDrawable(new ItemIcon936(), false);
            case 937 -> new CachedDrawable(new ItemIcon937(), false);
            case 938 -> new CachedDrawable(new ItemIcon938(), false);
            case 939 -> new CachedDrawable(new ItemIcon939(), false);
            case 940 -> new CachedDrawable(new ItemIcon940(), false);
            case 941 -> new CachedDrawable(new ItemIcon941(), false);
            case 942 -> new CachedDrawable(new ItemIcon942(), false);
            case 943 -> new CachedDrawable(new ItemIcon943(), false);
            case 944 -> new CachedDrawable(new ItemIcon944(), false);
            case 945 -> new CachedDrawable(new ItemIcon945(), false);
            case 946 -> new CachedDrawable(new ItemIcon946(), false);
            case 947 -> new CachedDrawable(new ItemIcon947(), false);
            case 948 -> new CachedDrawable(new ItemIcon948(), false);
            case 949 -> new CachedDrawable(new ItemIcon949(), false, R.string.item_label_949);
            case 950 -> new CachedDrawable(new ItemIcon950(), false, R.string.item_label_950);
            case 951 -> new CachedDrawable(new ItemIcon951(), false);
            case 952 -> new CachedDrawable(new ItemIcon952(), false, R.string.item_label_952);
            case 953 -> new CachedDrawable(new ItemIcon953(), false);
            case 954 -> new CachedDrawable(new ItemIcon954(), false, R.string.item_label_954);
            case 955 -> new CachedDrawable(new ItemIcon955(), false);
            case 956 -> new CachedDrawable(new ItemIcon956(), false);
            case 957 -> new CachedDrawable(new ItemIcon957(), false);
            case 958 -> new CachedDrawable(new ItemIcon958(), false);
            case 959 -> new CachedDrawable(new ItemIcon959(), false, R.string.item_label_959);
            case 960 -> new CachedDrawable(new ItemIcon960(), false, R.string.item_label_960);
            case 961 -> new CachedDrawable(new ItemIcon961(), false);
            case 962 -> new CachedDrawable(new ItemIcon962(), false);
            case 963 -> new CachedDrawable(new ItemIcon963(), false, R.string.item_label_963);
            case 964 -> new CachedDrawable(new ItemIcon964(), false, R.string.item_label_964);
            case 965 -> new CachedDrawable(new ItemIcon965(), false, R.string.item_label_965);
            case 966 -> new CachedDrawable(new ItemIcon966(), false);
            case 967 -> new CachedDrawable(new ItemIcon967(), false);
            case 968 -> new CachedDrawable(new ItemIcon968(), false, R.string.item_label_968);
            case 969 -> new CachedDrawable(new ItemIcon969(), false);
            case 970 -> new CachedDrawable(new ItemIcon970(), false);
            case 971 -> new CachedDrawable(new ItemIcon971(), false);
            case 972 -> new CachedDrawable(new ItemIcon972(), false);
            case 973 -> new CachedDrawable(new ItemIcon973(), false);
            case 974 -> new CachedDrawable(new ItemIcon974(), false, R.string.item_label_974);
            case 975 -> new CachedDrawable(new ItemIcon975(), false);
            case 976 -> new CachedDrawable(new ItemIcon976(), false);
            case 977 -> new CachedDrawable(new ItemIcon977(), false);
            case 978 -> new CachedDrawable(new ItemIcon978(), false);
            case 979 -> new CachedDrawable(new ItemIcon979(), false);
            // 980 is the last arm in the table that passes true. Every arm from 981 to 999 passes
            // false.
            case 980 -> new CachedDrawable(new ItemIcon980(), true);
            // ItemIcon981 is the one icon class here brought in by an import, from the icons
            // package. The other ItemIconN and PathIconN names have no import and so resolve from
            // app.ui. Moving any of those classes to another package would need a matching import
            // line.
            case 981 -> new CachedDrawable(new ItemIcon981(), false, R.string.item_label_981);
            case 982 -> new CachedDrawable(new ItemIcon982(), false, R.string.item_label_982);
            case 983 -> new CachedDrawable(new ItemIcon983(), false, R.string.item_label_983);
            case 984 -> new CachedDrawable(new ItemIcon984(), false);
            case 985 -> new CachedDrawable(new ItemIcon985(), false);
            case 986 -> new CachedDrawable(new ItemIcon986(), false, R.string.item_label_986);
            case 987 -> new CachedDrawable(new ItemIcon987(), false);
            case 988 -> new CachedDrawable(new ItemIcon988(), false, R.string.item_label_988);
            case 989 -> new CachedDrawable(new ItemIcon989(), false, R.string.item_label_989);
            case 990 -> new CachedDrawable(new ItemIcon990(), false, R.string.item_label_990);
            case 991 -> new CachedDrawable(new ItemIcon991(), false, R.string.item_label_991);
            case 992 -> new CachedDrawable(new ItemIcon992(), false, R.string.item_label_992);
            case 993 -> new CachedDrawable(new ItemIcon993(), false);
            case 994 -> new CachedDrawable(new ItemIcon994(), false);
            // 995, 997 and 998 carry label ids while 996 and 999 do not. The mix continues right
            // up to the end of the table.
            case 995 -> new CachedDrawable(new ItemIcon995(), false, R.string.item_label_995);
            case 996 -> new CachedDrawable(new ItemIcon996(), false);
            case 997 -> new CachedDrawable(new ItemIcon997(), false, R.string.item_label_997);
            case 998 -> new CachedDrawable(new ItemIcon998(), false, R.string.item_label_998);
            // 999 is the highest code with an arm. 1000 and every larger int fall through to
            // default.
            case 999 -> new CachedDrawable(new ItemIcon999(), false);
            // The default arm returns null instead of throwing, so the method never fails on
            // unmatched input. Callers must check for null before using the result. Example:
            // createItem2(499), createItem2(1000) and createItem2(-1) all return null, while
            // createItem2(500) returns an object.
            default -> null;
        };
    }
}
