/*
 * Turns an integer id into a newly built CachedDrawable through a single static switch. No state
 * is kept between calls, so calls need no particular order and may repeat. Each id from 1500 to
 * 1999 constructs a PathIcon object, or passes null for a few ids, together with a boolean flag.
 * Many ids also pass an int from R.string as a third argument, which selects the longer
 * CachedDrawable constructor. What a caller gets for an id depends only on the arguments that id's
 * case lists, and ids the switch does not list come back as null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Final, with one static method and no fields, so nothing is shared between callers or between
 * calls. Every entry is fixed by its case in the switch. Adding an id means adding a case that
 * constructs its own PathIcon and picks the two- or three-argument constructor. Each R.string
 * reference is handed on as an int; no text is looked up here, and the method takes no Context or
 * Resources object.
 */
public final class ItemFactory2 {

    /**
     * Builds the entry for the given id. Some ids map to an entry without an icon;
     * ids outside this range give null.
     */
    public static CachedDrawable createItem(int id) {
        // The switch covers every id from 1500 to 1999 with no gaps, 500 cases in all. Each case
        // returns directly, so no case falls through into the next. An id added outside this block
        // needs its own case; otherwise it reaches default and the caller gets null instead of an
        // entry.
        switch (id) {
            // Example: createItem(1500) builds one PathIcon1500 and one CachedDrawable with the
            // flag false and no string id. Calling it twice gives two distinct CachedDrawable
            // objects, because every branch uses new. A caller that needs one shared instance must
            // keep the first result itself.
            case 1500:
                return new CachedDrawable(new PathIcon1500(), false);
            case 1501:
                return new CachedDrawable(new PathIcon1501(), false);
            case 1502:
                return new CachedDrawable(new PathIcon1502(), false);
            case 1503:
                return new CachedDrawable(new PathIcon1503(), false);
            case 1504:
                return new CachedDrawable(new PathIcon1504(), false);
            // 1505 is the first id to use the three-argument constructor, passing R.string.bj7
            // after the flag, and 1506 follows with bj8. Ids 1500 to 1504 above use the
            // two-argument form. The constructor is chosen case by case, not by range, so giving
            // an id a string means changing that one case to the longer call.
            case 1505:
                return new CachedDrawable(new PathIcon1505(), false, R.string.bj7);
            case 1506:
                return new CachedDrawable(new PathIcon1506(), false, R.string.bj8);
            // 1507 drops back to the two-argument form. From here to 1515 no case passes a string
            // id, and every case passes false.
            case 1507:
                return new CachedDrawable(new PathIcon1507(), false);
            case 1508:
                return new CachedDrawable(new PathIcon1508(), false);
            case 1509:
                return new CachedDrawable(new PathIcon1509(), false);
            case 1510:
                return new CachedDrawable(new PathIcon1510(), false);
            case 1511:
                return new CachedDrawable(new PathIcon1511(), false);
            case 1512:
                return new CachedDrawable(new PathIcon1512(), false);
            case 1513:
                return new CachedDrawable(new PathIcon1513(), false);
            case 1514:
                return new CachedDrawable(new PathIcon1514(), false);
            case 1515:
                return new CachedDrawable(new PathIcon1515(), false);
            // Ids 1516 through 1519 form a run of four consecutive three-argument cases, passing
            // bj9, bj_, bja and bjb in turn. 1520 then passes no string, and 1521 and 1522 pass
            // bjc and bjd. Changing one of these string members changes only the cases in this
            // method that name it.
            case 1516:
                return new CachedDrawable(new PathIcon1516(), false, R.string.bj9);
            case 1517:
                return new CachedDrawable(new PathIcon1517(), false, R.string.bj_);
            case 1518:
                return new CachedDrawable(new PathIcon1518(), false, R.string.bja);
            case 1519:
                return new CachedDrawable(new PathIcon1519(), false, R.string.bjb);
            case 1520:
                return new CachedDrawable(new PathIcon1520(), false);
            case 1521:
                return new CachedDrawable(new PathIcon1521(), false, R.string.bjc);
            case 1522:
                return new CachedDrawable(new PathIcon1522(), false, R.string.bjd);
            case 1523:
                return new CachedDrawable(new PathIcon1523(), false);
            case 1524:
                return new CachedDrawable(new PathIcon1524(), false, R.string.bje);
            case 1525:
                return new CachedDrawable(new PathIcon1525(), false);
            case 1526:
                return new CachedDrawable(new PathIcon1526(), false);
            case 1527:
                return new CachedDrawable(new PathIcon1527(), false);
            case 1528:
                return new CachedDrawable(new PathIcon1528(), false);
            case 1529:
                return new CachedDrawable(new PathIcon1529(), false, R.string.bjf);
            case 1530:
                return new CachedDrawable(new PathIcon1530(), false, R.string.bjg);
            // 1531 is the first case in the table that passes true as the second argument, and
            // 1532 does the same. Every case here that passes true uses the two-argument form and
            // adds no string id. The flag and a string id are never combined anywhere in this
            // method.
            case 1531:
                return new CachedDrawable(new PathIcon1531(), true);
            case 1532:
                return new CachedDrawable(new PathIcon1532(), true);
            // 1533 through 1538 are six consecutive ids that each pass a string id, running from
            // bjh to bjm. The last of them, 1538, differs from the rest in which PathIcon class it
            // builds.
            case 1533:
                return new CachedDrawable(new PathIcon1533(), false, R.string.bjh);
            case 1534:
                return new CachedDrawable(new PathIcon1534(), false, R.string.bji);
            case 1535:
                return new CachedDrawable(new PathIcon1535(), false, R.string.bjj);
            case 1536:
                return new CachedDrawable(new PathIcon1536(), false, R.string.bjk);
            case 1537:
                return new CachedDrawable(new PathIcon1537(), false, R.string.bjl);
            // 1538 does not build a class named after its id; it builds PathIcon44 and pairs it
            // with R.string.bjm. Editing or renaming PathIcon44 therefore changes what this id
            // holds. A search for a class numbered 1538 will not find the drawing used here.
            case 1538:
                return new CachedDrawable(new PathIcon44(), false, R.string.bjm);
            // 1539 returns to the two-argument form with the flag true. Like 1531 and 1532 above,
            // it passes no string id.
            case 1539:
                return new CachedDrawable(new PathIcon1539(), true);
            case 1540:
                return new CachedDrawable(new PathIcon1540(), false, R.string.bjn);
            case 1541:
                return new CachedDrawable(new PathIcon1541(), false, R.string.bjo);
            // 1542, 1543 and 1545 pass true, while 1544 between them passes false. No range of ids
            // implies a flag value, so the flag has to be read from each case.
            case 1542:
                return new CachedDrawable(new PathIcon1542(), true);
            case 1543:
                return new CachedDrawable(new PathIcon1543(), true);
            case 1544:
                return new CachedDrawable(new PathIcon1544(), false);
            case 1545:
                return new CachedDrawable(new PathIcon1545(), true);
            // 1546 through 1551 are another run of six consecutive ids passing a string id, from
            // bjp to bju. 1552 to 1556 after them pass none, and 1557 passes bjv.
            case 1546:
                return new CachedDrawable(new PathIcon1546(), false, R.string.bjp);
            case 1547:
                return new CachedDrawable(new PathIcon1547(), false, R.string.bjq);
            case 1548:
                return new CachedDrawable(new PathIcon1548(), false, R.string.bjr);
            case 1549:
                return new CachedDrawable(new PathIcon1549(), false, R.string.bjs);
            case 1550:
                return new CachedDrawable(new PathIcon1550(), false, R.string.bjt);
            case 1551:
                return new CachedDrawable(new PathIcon1551(), false, R.string.bju);
            case 1552:
                return new CachedDrawable(new PathIcon1552(), false);
            case 1553:
                return new CachedDrawable(new PathIcon1553(), false);
            case 1554:
                return new CachedDrawable(new PathIcon1554(), false);
            case 1555:
                return new CachedDrawable(new PathIcon1555(), false);
            case 1556:
                return new CachedDrawable(new PathIcon1556(), false);
            case 1557:
                return new CachedDrawable(new PathIcon1557(), false, R.string.bjv);
            case 1558:
                return new CachedDrawable(new PathIcon1558(), false);
            case 1559:
                return new CachedDrawable(new PathIcon1559(), false);
            case 1560:
                return new CachedDrawable(new PathIcon1560(), false, R.string.bjw);
            case 1561:
                return new CachedDrawable(new PathIcon1561(), false, R.string.bjx);
            case 1562:
                return new CachedDrawable(new PathIcon1562(), false);
            case 1563:
                return new CachedDrawable(new PathIcon1563(), false);
            // 1564 through 1569 each pass a string id, from bjy to bk3, making six in a row. 1570
            // to 1575 that follow pass false and no string.
            case 1564:
                return new CachedDrawable(new PathIcon1564(), false, R.string.bjy);
            case 1565:
                return new CachedDrawable(new PathIcon1565(), false, R.string.bjz);
            case 1566:
                return new CachedDrawable(new PathIcon1566(), false, R.string.bk0);
            case 1567:
                return new CachedDrawable(new PathIcon1567(), false, R.string.bk1);
            case 1568:
                return new CachedDrawable(new PathIcon1568(), false, R.string.bk2);
            case 1569:
                return new CachedDrawable(new PathIcon1569(), false, R.string.bk3);
            case 1570:
                return new CachedDrawable(new PathIcon1570(), false);
            case 1571:
                return new CachedDrawable(new PathIcon1571(), false);
            case 1572:
                return new CachedDrawable(new PathIcon1572(), false);
            case 1573:
                return new CachedDrawable(new PathIcon1573(), false);
            case 1574:
                return new CachedDrawable(new PathIcon1574(), false);
            case 1575:
                return new CachedDrawable(new PathIcon1575(), false);
            // 1576 through 1581 are six consecutive string-passing ids, running from bk4 to bk9.
            // 1578 in the middle builds a class not numbered after its id.
            case 1576:
                return new CachedDrawable(new PathIcon1576(), false, R.string.bk4);
            case 1577:
                return new CachedDrawable(new PathIcon1577(), false, R.string.bk5);
            // 1578 builds PathIcon17, whose number is far from the id, together with R.string.bk6.
            // As with 1538, the drawing for this id lives in that class, so changes there show up
            // in this entry.
            case 1578:
                return new CachedDrawable(new PathIcon17(), false, R.string.bk6);
            case 1579:
                return new CachedDrawable(new PathIcon1579(), false, R.string.bk7);
            case 1580:
                return new CachedDrawable(new PathIcon1580(), false, R.string.bk8);
            case 1581:
                return new CachedDrawable(new PathIcon1581(), false, R.string.bk9);
            case 1582:
                return new CachedDrawable(new PathIcon1582(), false);
            case 1583:
                return new CachedDrawable(new PathIcon1583(), false);
            case 1584:
                return new CachedDrawable(new PathIcon1584(), false);
            case 1585:
                return new CachedDrawable(new PathIcon1585(), false);
            case 1586:
                return new CachedDrawable(new PathIcon1586(), false);
            case 1587:
                return new CachedDrawable(new PathIcon1587(), false);
            case 1588:
                return new CachedDrawable(new PathIcon1588(), false, R.string.bk_);
            case 1589:
                return new CachedDrawable(new PathIcon1589(), false);
            // 1590 passes true with no string id. 1591 right after it passes false and
            // R.string.bka, so neighbouring ids can differ in both the flag and the constructor
            // used.
            case 1590:
                return new CachedDrawable(new PathIcon1590(), true);
            case 1591:
                return new CachedDrawable(new PathIcon1591(), false, R.string.bka);
            case 1592:
                return new CachedDrawable(new PathIcon1592(), false);
            case 1593:
                return new CachedDrawable(new PathIcon1593(), false, R.string.bkb);
            case 1594:
                return new CachedDrawable(new PathIcon1594(), false);
            case 1595:
                return new CachedDrawable(new PathIcon1595(), false);
            case 1596:
                return new CachedDrawable(new PathIcon1596(), false, R.string.bkc);
            case 1597:
                return new CachedDrawable(new PathIcon1597(), false);
            case 1598:
                return new CachedDrawable(new PathIcon1598(), false);
            case 1599:
                return new CachedDrawable(new PathIcon1599(), false);
            // 1600 to 1602 pass bkd, bke and bkf. After three plain cases, 1606 to 1608 pass bkg,
            // bkh and bki, which are the last string ids before the long run below.
            case 1600:
                return new CachedDrawable(new PathIcon1600(), false, R.string.bkd);
            case 1601:
                return new CachedDrawable(new PathIcon1601(), false, R.string.bke);
            case 1602:
                return new CachedDrawable(new PathIcon1602(), false, R.string.bkf);
            case 1603:
                return new CachedDrawable(new PathIcon1603(), false);
            case 1604:
                return new CachedDrawable(new PathIcon1604(), false);
            case 1605:
                return new CachedDrawable(new PathIcon1605(), false);
            case 1606:
                return new CachedDrawable(new PathIcon1606(), false, R.string.bkg);
            case 1607:
                return new CachedDrawable(new PathIcon1607(), false, R.string.bkh);
            // 1608 passes R.string.bki, and no case after it passes a string id until 1746 passes
            // bkj. The 137 ids from 1609 to 1745 all use the two-argument form.
            case 1608:
                return new CachedDrawable(new PathIcon1608(), false, R.string.bki);
            case 1609:
                return new CachedDrawable(new PathIcon1609(), false);
            case 1610:
                return new CachedDrawable(new PathIcon1610(), false);
            // 1611 builds PathIcon31 instead of a class carrying its own number. It passes the
            // flag false and no string id, like its neighbours.
            case 1611:
                return new CachedDrawable(new PathIcon31(), false);
            case 1612:
                return new CachedDrawable(new PathIcon1612(), false);
            case 1613:
                return new CachedDrawable(new PathIcon1613(), false);
            case 1614:
                return new CachedDrawable(new PathIcon1614(), false);
            case 1615:
                return new CachedDrawable(new PathIcon1615(), false);
            case 1616:
                return new CachedDrawable(new PathIcon1616(), false);
            case 1617:
                return new CachedDrawable(new PathIcon1617(), false);
            case 1618:
                return new CachedDrawable(new PathIcon1618(), false);
            case 1619:
                return new CachedDrawable(new PathIcon1619(), false);
            case 1620:
                return new CachedDrawable(new PathIcon1620(), false);
            case 1621:
                return new CachedDrawable(new PathIcon1621(), false);
            case 1622:
                return new CachedDrawable(new PathIcon1622(), false);
            // 1623 builds PathIcon01 and is the only case from 1609 to 1640 that passes true.
            // Every other id in that run passes false and no string id.
            case 1623:
                return new CachedDrawable(new PathIcon01(), true);
            case 1624:
                return new CachedDrawable(new PathIcon1624(), false);
            case 1625:
                return new CachedDrawable(new PathIcon1625(), false);
            case 1626:
                return new CachedDrawable(new PathIcon1626(), false);
            case 1627:
                return new CachedDrawable(new PathIcon1627(), false);
            case 1628:
                return new CachedDrawable(new PathIcon1628(), false);
            case 1629:
                return new CachedDrawable(new PathIcon1629(), false);
            case 1630:
                return new CachedDrawable(new PathIcon1630(), false);
            case 1631:
                return new CachedDrawable(new PathIcon1631(), false);
            case 1632:
                return new CachedDrawable(new PathIcon1632(), false);
            case 1633:
                return new CachedDrawable(new PathIcon1633(), false);
            case 1634:
                return new CachedDrawable(new PathIcon1634(), false);
            case 1635:
                return new CachedDrawable(new PathIcon1635(), false);
            case 1636:
                return new CachedDrawable(new PathIcon1636(), false);
            case 1637:
                return new CachedDrawable(new PathIcon1637(), false);
            case 1638:
                return new CachedDrawable(new PathIcon1638(), false);
            case 1639:
                return new CachedDrawable(new PathIcon1639(), false);
            case 1640:
                return new CachedDrawable(new PathIcon1640(), false);
            // Ids 1641 through 1649 pass null where other cases pass a PathIcon. createItem still
            // returns a new, non-null CachedDrawable for them, and that object receives null as
            // its first argument with the flag false. For example, createItem(1645) gives an
            // object, unlike createItem(2000), which gives null.
            case 1641:
                return new CachedDrawable(null, false);
            case 1642:
                return new CachedDrawable(null, false);
            case 1643:
                return new CachedDrawable(null, false);
            case 1644:
                return new CachedDrawable(null, false);
            case 1645:
                return new CachedDrawable(null, false);
            case 1646:
                return new CachedDrawable(null, false);
            case 1647:
                return new CachedDrawable(null, false);
            case 1648:
                return new CachedDrawable(null, false);
            case 1649:
                return new CachedDrawable(null, false);
            // From 1650 the table goes back to building one PathIcon per id. 1650 to 1657 all pass
            // false with no string id.
            case 1650:
                return new CachedDrawable(new PathIcon1650(), false);
            case 1651:
                return new CachedDrawable(new PathIcon1651(), false);
            case 1652:
                return new CachedDrawable(new PathIcon1652(), false);
            case 1653:
                return new CachedDrawable(new PathIcon1653(), false);
            case 1654:
                return new CachedDrawable(new PathIcon1654(), false);
            case 1655:
                return new CachedDrawable(new PathIcon1655(), false);
            case 1656:
                return new CachedDrawable(new PathIcon1656(), false);
            case 1657:
                return new CachedDrawable(new PathIcon1657(), false);
            case 1658:
                return new CachedDrawable(new PathIcon1658(), true);
            case 1659:
                return new CachedDrawable(new PathIcon1659(), false);
            case 1660:
                return new CachedDrawable(new PathIcon1660(), false);
            // 1661 builds PathIcon05 rather than a class with its own number, passing false and no
            // string id. Renaming PathIcon05 means this case has to change too.
            case 1661:
                return new CachedDrawable(new PathIcon05(), false);
            case 1662:
                return new CachedDrawable(new PathIcon1662(), false);
            case 1663:
                return new CachedDrawable(new PathIcon1663(), false);
            case 1664:
                return new CachedDrawable(new PathIcon1664(), false);
            case 1665:
                return new CachedDrawable(new PathIcon1665(), false);
            case 1666:
                return new CachedDrawable(new PathIcon1666(), false);
            case 1667:
                return new CachedDrawable(new PathIcon1667(), false);
            // 1668 passes true. In the run from 1650 to 1683, only 1658 and 1668 pass true, and no
            // case in that run passes a string id.
            case 1668:
                return new CachedDrawable(new PathIcon1668(), true);
            case 1669:
                return new CachedDrawable(new PathIcon1669(), false);
            case 1670:
                return new CachedDrawable(new PathIcon1670(), false);
            case 1671:
                return new CachedDrawable(new PathIcon1671(), false);
            case 1672:
                return new CachedDrawable(new PathIcon1672(), false);
            case 1673:
                return new CachedDrawable(new PathIcon1673(), false);
            case 1674:
                return new CachedDrawable(new PathIcon1674(), false);
            case 1675:
                return new CachedDrawable(new PathIcon1675(), false);
            case 1676:
                return new CachedDrawable(new PathIcon1676(), false);
            case 1677:
                return new CachedDrawable(new PathIcon1677(), false);
            case 1678:
                return new CachedDrawable(new PathIcon1678(), false);
            case 1679:
                return new CachedDrawable(new PathIcon1679(), false);
            case 1680:
                return new CachedDrawable(new PathIcon1680(), false);
            case 1681:
                return new CachedDrawable(new PathIcon1681(), false);
            case 1682:
                return new CachedDrawable(new PathIcon1682(), false);
            case 1683:
                return new CachedDrawable(new PathIcon1683(), false);
            // A second block of nine ids, 1684 through 1692, passes null just like 1641 to 1649.
            // Counting 1745 further down, 19 ids in the table build an entry with a null first
            // argument. All 19 pass false and use the two-argument form.
            case 1684:
                return new CachedDrawable(null, false);
            case 1685:
                return new CachedDrawable(null, false);
            case 1686:
                return new CachedDrawable(null, false);
            case 1687:
                return new CachedDrawable(null, false);
            case 1688:
                return new CachedDrawable(null, false);
            case 1689:
                return new CachedDrawable(null, false);
            case 1690:
                return new CachedDrawable(null, false);
            case 1691:
                return new CachedDrawable(null, false);
            case 1692:
                return new CachedDrawable(null, false);
            // 1693 goes back to building PathIcon objects. From 1693 to 1744, only 1699 and 1708
            // pass true, and none passes a string id.
            case 1693:
                return new CachedDrawable(new PathIcon1693(), false);
            case 1694:
                return new CachedDrawable(new PathIcon1694(), false);
            case 1695:
                return new CachedDrawable(new PathIcon1695(), false);
            case 1696:
                return new CachedDrawable(new PathIcon1696(), false);
            case 1697:
                return new CachedDrawable(new PathIcon1697(), false);
            case 1698:
                return new CachedDrawable(new PathIcon1698(), false);
            case 1699:
                return new CachedDrawable(new PathIcon1699(), true);
            case 1700:
                return new CachedDrawable(new PathIcon1700(), false);
            case 1701:
                return new CachedDrawable(new PathIcon1701(), false);
            case 1702:
                return new CachedDrawable(new PathIcon1702(), false);
            case 1703:
                return new CachedDrawable(new PathIcon1703(), false);
            case 1704:
                return new CachedDrawable(new PathIcon1704(), false);
            case 1705:
                return new CachedDrawable(new PathIcon1705(), false);
            case 1706:
                return new CachedDrawable(new PathIcon1706(), false);
            case 1707:
                return new CachedDrawable(new PathIcon1707(), false);
            case 1708:
                return new CachedDrawable(new PathIcon1708(), true);
            case 1709:
                return new CachedDrawable(new PathIcon1709(), false);
            case 1710:
                return new CachedDrawable(new PathIcon1710(), false);
            case 1711:
                return new CachedDrawable(new PathIcon1711(), false);
            case 1712:
                return new CachedDrawable(new PathIcon1712(), false);
            case 1713:
                return new CachedDrawable(new PathIcon1713(), false);
            case 1714:
                return new CachedDrawable(new PathIcon1714(), false);
            case 1715:
                return new CachedDrawable(new PathIcon1715(), false);
            case 1716:
                return new CachedDrawable(new PathIcon1716(), false);
            case 1717:
                return new CachedDrawable(new PathIcon1717(), false);
            case 1718:
                return new CachedDrawable(new PathIcon1718(), false);
            case 1719:
                return new CachedDrawable(new PathIcon1719(), false);
            case 1720:
                return new CachedDrawable(new PathIcon1720(), false);
            case 1721:
                return new CachedDrawable(new PathIcon1721(), false);
            case 1722:
                return new CachedDrawable(new PathIcon1722(), false);
            case 1723:
                return new CachedDrawable(new PathIcon1723(), false);
            case 1724:
                return new CachedDrawable(new PathIcon1724(), false);
            case 1725:
                return new CachedDrawable(new PathIcon1725(), false);
            case 1726:
                return new CachedDrawable(new PathIcon1726(), false);
            case 1727:
                return new CachedDrawable(new PathIcon1727(), false);
            case 1728:
                return new CachedDrawable(new PathIcon1728(), false);
            case 1729:
                return new CachedDrawable(new PathIcon1729(), false);
            case 1730:
                return new CachedDrawable(new PathIcon1730(), false);
            case 1731:
                return new CachedDrawable(new PathIcon1731(), false);
            case 1732:
                return new CachedDrawable(new PathIcon1732(), false);
            case 1733:
                return new CachedDrawable(new PathIcon1733(), false);
            case 1734:
                return new CachedDrawable(new PathIcon1734(), false);
            case 1735:
                return new CachedDrawable(new PathIcon1735(), false);
            case 1736:
                return new CachedDrawable(new PathIcon1736(), false);
            case 1737:
                return new CachedDrawable(new PathIcon1737(), false);
            case 1738:
                return new CachedDrawable(new PathIcon1738(), false);
            case 1739:
                return new CachedDrawable(new PathIcon1739(), false);
            case 1740:
                return new CachedDrawable(new PathIcon1740(), false);
            case 1741:
                return new CachedDrawable(new PathIcon1741(), false);
            case 1742:
                return new CachedDrawable(new PathIcon1742(), false);
            case 1743:
                return new CachedDrawable(new PathIcon1743(), false);
            case 1744:
                return new CachedDrawable(new PathIcon1744(), false);
            // 1745 is a single null case surrounded by ids that build PathIcon objects. The
            // null-icon ids are not all in whole blocks, so any check for them has to list 1745 on
            // its own.
            case 1745:
                return new CachedDrawable(null, false);
            // 1746 starts a dense stretch of string ids. From 1746 to 1755, every id except 1747
            // and 1752 passes a string, running from bkj to bkq.
            case 1746:
                return new CachedDrawable(new PathIcon1746(), false, R.string.bkj);
            case 1747:
                return new CachedDrawable(new PathIcon1747(), false);
            case 1748:
                return new CachedDrawable(new PathIcon1748(), false, R.string.bkk);
            case 1749:
                return new CachedDrawable(new PathIcon1749(), false, R.string.bkl);
            case 1750:
                return new CachedDrawable(new PathIcon1750(), false, R.string.bkm);
            case 1751:
                return new CachedDrawable(new PathIcon1751(), false, R.string.bkn);
            case 1752:
                return new CachedDrawable(new PathIcon1752(), false);
            case 1753:
                return new CachedDrawable(new PathIcon1753(), false, R.string.bko);
            case 1754:
                return new CachedDrawable(new PathIcon1754(), false, R.string.bkp);
            case 1755:
                return new CachedDrawable(new PathIcon1755(), false, R.string.bkq);
            case 1756:
                return new CachedDrawable(new PathIcon1756(), false);
            case 1757:
                return new CachedDrawable(new PathIcon1757(), false);
            case 1758:
                return new CachedDrawable(new PathIcon1758(), false);
            case 1759:
                return new CachedDrawable(new PathIcon1759(), false, R.string.bkr);
            case 1760:
                return new CachedDrawable(new PathIcon1760(), false);
            case 1761:
                return new CachedDrawable(new PathIcon1761(), false);
            case 1762:
                return new CachedDrawable(new PathIcon1762(), false, R.string.bks);
            case 1763:
                return new CachedDrawable(new PathIcon1763(), false, R.string.bkt);
            case 1764:
                return new CachedDrawable(new PathIcon1764(), false, R.string.bku);
            case 1765:
                return new CachedDrawable(new PathIcon1765(), false);
            case 1766:
                return new CachedDrawable(new PathIcon1766(), false, R.string.bkv);
            case 1767:
                return new CachedDrawable(new PathIcon1767(), false);
            case 1768:
                return new CachedDrawable(new PathIcon1768(), false);
            case 1769:
                return new CachedDrawable(new PathIcon1769(), false, R.string.bkw);
            case 1770:
                return new CachedDrawable(new PathIcon1770(), false);
            case 1771:
                return new CachedDrawable(new PathIcon1771(), false, R.string.bkx);
            case 1772:
                return new CachedDrawable(new PathIcon1772(), false, R.string.bky);
            case 1773:
                return new CachedDrawable(new PathIcon1773(), false, R.string.bkz);
            case 1774:
                return new CachedDrawable(new PathIcon1774(), false);
            case 1775:
                return new CachedDrawable(new PathIcon1775(), false);
            case 1776:
                return new CachedDrawable(new PathIcon1776(), false);
            // 1777 to 1782 are six consecutive cases that each pass a string id, from bl0 through
            // bl6. After the plain case 1783, 1784 to 1788 continue with bl7, bl8, bl9, bl_ and
            // bla.
            case 1777:
                return new CachedDrawable(new PathIcon1777(), false, R.string.bl0);
            case 1778:
                return new CachedDrawable(new PathIcon1778(), false, R.string.bl1);
            case 1779:
                return new CachedDrawable(new PathIcon1779(), false, R.string.bl2);
            case 1780:
                return new CachedDrawable(new PathIcon1780(), false, R.string.bl3);
            case 1781:
                return new CachedDrawable(new PathIcon1781(), false, R.string.bl4);
            case 1782:
                return new CachedDrawable(new PathIcon1782(), false, R.string.bl6);
            case 1783:
                return new CachedDrawable(new PathIcon1783(), false);
            case 1784:
                return new CachedDrawable(new PathIcon1784(), false, R.string.bl7);
            case 1785:
                return new CachedDrawable(new PathIcon1785(), false, R.string.bl8);
            case 1786:
                return new CachedDrawable(new PathIcon1786(), false, R.string.bl9);
            case 1787:
                return new CachedDrawable(new PathIcon1787(), false, R.string.bl_);
            case 1788:
                return new CachedDrawable(new PathIcon1788(), false, R.string.bla);
            case 1789:
                return new CachedDrawable(new PathIcon1789(), false);
            case 1790:
                return new CachedDrawable(new PathIcon1790(), false, R.string.blb);
            case 1791:
                return new CachedDrawable(new PathIcon1791(), false);
            case 1792:
                return new CachedDrawable(new PathIcon1792(), false);
            case 1793:
                return new CachedDrawable(new PathIcon1793(), false);
            case 1794:
                return new CachedDrawable(new PathIcon1794(), false);
            case 1795:
                return new CachedDrawable(new PathIcon1795(), false);
            case 1796:
                return new CachedDrawable(new PathIcon1796(), false);
            case 1797:
                return new CachedDrawable(new PathIcon1797(), false);
            case 1798:
                return new CachedDrawable(new PathIcon1798(), false, R.string.blc);
            case 1799:
                return new CachedDrawable(new PathIcon1799(), false);
            case 1800:
                return new CachedDrawable(new PathIcon1800(), false);
            case 1801:
                return new CachedDrawable(new PathIcon1801(), false);
            case 1802:
                return new CachedDrawable(new PathIcon1802(), false);
            // 1803 through 1806 each pass a string id, from bld to blg, and 1807 to 1809 after
            // them pass none. 1810 is the first case to pass true since 1708.
            case 1803:
                return new CachedDrawable(new PathIcon1803(), false, R.string.bld);
            case 1804:
                return new CachedDrawable(new PathIcon1804(), false, R.string.ble);
            case 1805:
                return new CachedDrawable(new PathIcon1805(), false, R.string.blf);
            case 1806:
                return new CachedDrawable(new PathIcon1806(), false, R.string.blg);
            case 1807:
                return new CachedDrawable(new PathIcon1807(), false);
            case 1808:
                return new CachedDrawable(new PathIcon1808(), false);
            case 1809:
                return new CachedDrawable(new PathIcon1809(), false);
            case 1810:
                return new CachedDrawable(new PathIcon1810(), true);
            case 1811:
                return new CachedDrawable(new PathIcon1811(), false);
            case 1812:
                return new CachedDrawable(new PathIcon1812(), false);
            case 1813:
                return new CachedDrawable(new PathIcon1813(), false, R.string.blh);
            case 1814:
                return new CachedDrawable(new PathIcon1814(), false);
            case 1815:
                return new CachedDrawable(new PathIcon1815(), false);
            case 1816:
                return new CachedDrawable(new PathIcon1816(), false);
            case 1817:
                return new CachedDrawable(new PathIcon1817(), false);
            case 1818:
                return new CachedDrawable(new PathIcon1818(), false, R.string.bli);
            case 1819:
                return new CachedDrawable(new PathIcon1819(), false, R.string.blj);
            case 1820:
                return new CachedDrawable(new PathIcon1820(), false);
            case 1821:
                return new CachedDrawable(new PathIcon1821(), false, R.string.blk);
            case 1822:
                return new CachedDrawable(new PathIcon1822(), false);
            // 1823 to 1828 pass bll through blq, six in a row. After the plain case 1829, 1830 to
            // 1834 pass blr through blv.
            case 1823:
                return new CachedDrawable(new PathIcon1823(), false, R.string.bll);
            case 1824:
                return new CachedDrawable(new PathIcon1824(), false, R.string.blm);
            case 1825:
                return new CachedDrawable(new PathIcon1825(), false, R.string.bln);
            case 1826:
                return new CachedDrawable(new PathIcon1826(), false, R.string.blo);
            case 1827:
                return new CachedDrawable(new PathIcon1827(), false, R.string.blp);
            case 1828:
                return new CachedDrawable(new PathIcon1828(), false, R.string.blq);
            case 1829:
                return new CachedDrawable(new PathIcon1829(), false);
            case 1830:
                return new CachedDrawable(new PathIcon1830(), false, R.string.blr);
            case 1831:
                return new CachedDrawable(new PathIcon1831(), false, R.string.bls);
            case 1832:
                return new CachedDrawable(new PathIcon1832(), false, R.string.blt);
            case 1833:
                return new CachedDrawable(new PathIcon1833(), false, R.string.blu);
            case 1834:
                return new CachedDrawable(new PathIcon1834(), false, R.string.blv);
            case 1835:
                return new CachedDrawable(new PathIcon1835(), false);
            case 1836:
                return new CachedDrawable(new PathIcon1836(), false);
            case 1837:
                return new CachedDrawable(new PathIcon1837(), false);
            case 1838:
                return new CachedDrawable(new PathIcon1838(), false);
            case 1839:
                return new CachedDrawable(new PathIcon1839(), false);
            case 1840:
                return new CachedDrawable(new PathIcon1840(), false, R.string.blw);
            // 1841 builds PathIcon39 rather than a class with its own number, and passes
            // R.string.blx. It sits in a run from 1840 to 1843 where each id passes a string id.
            case 1841:
                return new CachedDrawable(new PathIcon39(), false, R.string.blx);
            case 1842:
                return new CachedDrawable(new PathIcon1842(), false, R.string.bly);
            case 1843:
                return new CachedDrawable(new PathIcon1843(), false, R.string.blz);
            case 1844:
                return new CachedDrawable(new PathIcon1844(), false);
            case 1845:
                return new CachedDrawable(new PathIcon1845(), false);
            case 1846:
                return new CachedDrawable(new PathIcon1846(), false);
            case 1847:
                return new CachedDrawable(new PathIcon1847(), false);
            case 1848:
                return new CachedDrawable(new PathIcon1848(), false);
            case 1849:
                return new CachedDrawable(new PathIcon1849(), false, R.string.bm0);
            case 1850:
                return new CachedDrawable(new PathIcon1850(), false);
            case 1851:
                return new CachedDrawable(new PathIcon1851(), false);
            case 1852:
                return new CachedDrawable(new PathIcon1852(), false);
            case 1853:
                return new CachedDrawable(new PathIcon1853(), false);
            case 1854:
                return new CachedDrawable(new PathIcon1854(), false);
            case 1855:
                return new CachedDrawable(new PathIcon1855(), false);
            // 1856 and 1857 are adjacent cases that pass true, each without a string id. 1858 next
            // to them passes false and R.string.bm2.
            case 1856:
                return new CachedDrawable(new PathIcon1856(), true);
            case 1857:
                return new CachedDrawable(new PathIcon1857(), true);
            case 1858:
                return new CachedDrawable(new PathIcon1858(), false, R.string.bm2);
            case 1859:
                return new CachedDrawable(new PathIcon1859(), false);
            case 1860:
                return new CachedDrawable(new PathIcon1860(), false);
            case 1861:
                return new CachedDrawable(new PathIcon1861(), false);
            case 1862:
                return new CachedDrawable(new PathIcon1862(), false);
            // 1863 builds PathIcon30 rather than a class with its own number, passing false and no
            // string id.
            case 1863:
                return new CachedDrawable(new PathIcon30(), false);
            case 1864:
                return new CachedDrawable(new PathIcon1864(), false);
            case 1865:
                return new CachedDrawable(new PathIcon1865(), false, R.string.bm3);
            case 1866:
                return new CachedDrawable(new PathIcon1866(), false, R.string.bm4);
            case 1867:
                return new CachedDrawable(new PathIcon1867(), false);
            case 1868:
                return new CachedDrawable(new PathIcon1868(), false);
            case 1869:
                return new CachedDrawable(new PathIcon1869(), false, R.string.bm5);
            case 1870:
                return new CachedDrawable(new PathIcon1870(), false);
            case 1871:
                return new CachedDrawable(new PathIcon1871(), false);
            case 1872:
                return new CachedDrawable(new PathIcon1872(), false, R.string.bm6);
            case 1873:
                return new CachedDrawable(new PathIcon1873(), false, R.string.bm7);
            case 1874:
                return new CachedDrawable(new PathIcon1874(), false, R.string.bm8);
            case 1875:
                return new CachedDrawable(new PathIcon1875(), false);
            case 1876:
                return new CachedDrawable(new PathIcon1876(), false);
            case 1877:
                return new CachedDrawable(new PathIcon1877(), false);
            case 1878:
                return new CachedDrawable(new PathIcon1878(), false);
            // 1879 builds PathIcon06 and passes R.string.bm9. It is the last of eight cases whose
            // PathIcon class does not carry the case's own id: 1538, 1578, 1611, 1623, 1661, 1841,
            // 1863 and 1879.
            case 1879:
                return new CachedDrawable(new PathIcon06(), false, R.string.bm9);
            case 1880:
                return new CachedDrawable(new PathIcon1880(), false);
            case 1881:
                return new CachedDrawable(new PathIcon1881(), false);
            case 1882:
                return new CachedDrawable(new PathIcon1882(), false);
            case 1883:
                return new CachedDrawable(new PathIcon1883(), false);
            case 1884:
                return new CachedDrawable(new PathIcon1884(), false);
            case 1885:
                return new CachedDrawable(new PathIcon1885(), false);
            case 1886:
                return new CachedDrawable(new PathIcon1886(), false);
            case 1887:
                return new CachedDrawable(new PathIcon1887(), false);
            case 1888:
                return new CachedDrawable(new PathIcon1888(), false, R.string.bm_);
            // 1889 and 1891 both pass true, while 1890 between them passes false and R.string.bma.
            // This is another place where the flag changes from one id to the next.
            case 1889:
                return new CachedDrawable(new PathIcon1889(), true);
            case 1890:
                return new CachedDrawable(new PathIcon1890(), false, R.string.bma);
            case 1891:
                return new CachedDrawable(new PathIcon1891(), true);
            case 1892:
                return new CachedDrawable(new PathIcon1892(), false);
            case 1893:
                return new CachedDrawable(new PathIcon1893(), false, R.string.bmb);
            case 1894:
                return new CachedDrawable(new PathIcon1894(), false, R.string.bmc);
            case 1895:
                return new CachedDrawable(new PathIcon1895(), false);
            case 1896:
                return new CachedDrawable(new PathIcon1896(), false);
            case 1897:
                return new CachedDrawable(new PathIcon1897(), false);
            case 1898:
                return new CachedDrawable(new PathIcon1898(), false);
            case 1899:
                return new CachedDrawable(new PathIcon1899(), false, R.string.bmd);
            case 1900:
                return new CachedDrawable(new PathIcon1900(), false, R.string.bme);
            case 1901:
                return new CachedDrawable(new PathIcon1901(), false);
            case 1902:
                return new CachedDrawable(new PathIcon1902(), false, R.string.bmf);
            case 1903:
                return new CachedDrawable(new PathIcon1903(), false, R.string.bmg);
            case 1904:
                return new CachedDrawable(new PathIcon1904(), false);
            case 1905:
                return new CachedDrawable(new PathIcon1905(), false);
            case 1906:
                return new CachedDrawable(new PathIcon1906(), false);
            // 1907 and 1908 are another adjacent pair passing true without a string id. After
            // them, 1925, 1950 and 1965 are the only remaining true cases.
            case 1907:
                return new CachedDrawable(new PathIcon1907(), true);
            case 1908:
                return new CachedDrawable(new PathIcon1908(), true);
            case 1909:
                return new CachedDrawable(new PathIcon1909(), false);
            case 1910:
                return new CachedDrawable(new PathIcon1910(), false, R.string.bmh);
            case 1911:
                return new CachedDrawable(new PathIcon1911(), false, R.string.bmi);
            case 1912:
                return new CachedDrawable(new PathIcon1912(), false);
            case 1913:
                return new CachedDrawable(new PathIcon1913(), false, R.string.bmj);
            case 1914:
                return new CachedDrawable(new PathIcon1914(), false);
            case 1915:
                return new CachedDrawable(new PathIcon1915(), false, R.string.bmk);
            case 1916:
                return new CachedDrawable(new PathIcon1916(), false);
            case 1917:
                return new CachedDrawable(new PathIcon1917(), false, R.string.bml);
            case 1918:
                return new CachedDrawable(new PathIcon1918(), false);
            case 1919:
                return new CachedDrawable(new PathIcon1919(), false);
            case 1920:
                return new CachedDrawable(new PathIcon1920(), false, R.string.bmm);
            case 1921:
                return new CachedDrawable(new PathIcon1921(), false);
            case 1922:
                return new CachedDrawable(new PathIcon1922(), false);
            case 1923:
                return new CachedDrawable(new PathIcon1923(), false, R.string.bmn);
            case 1924:
                return new CachedDrawable(new PathIcon1924(), false, R.string.bmo);
            // 1925 passes true among neighbours that pass strings. 1923 and 1924 before it pass
            // bmn and bmo, and 1926 to 1928 after it pass bmp, bmq and bmr.
            case 1925:
                return new CachedDrawable(new PathIcon1925(), true);
            case 1926:
                return new CachedDrawable(new PathIcon1926(), false, R.string.bmp);
            case 1927:
                return new CachedDrawable(new PathIcon1927(), false, R.string.bmq);
            case 1928:
                return new CachedDrawable(new PathIcon1928(), false, R.string.bmr);
            case 1929:
                return new CachedDrawable(new PathIcon1929(), false);
            case 1930:
                return new CachedDrawable(new PathIcon1930(), false);
            case 1931:
                return new CachedDrawable(new PathIcon1931(), false);
            case 1932:
                return new CachedDrawable(new PathIcon1932(), false);
            case 1933:
                return new CachedDrawable(new PathIcon1933(), false);
            case 1934:
                return new CachedDrawable(new PathIcon1934(), false, R.string.bms);
            case 1935:
                return new CachedDrawable(new PathIcon1935(), false);
            case 1936:
                return new CachedDrawable(new PathIcon1936(), false, R.string.bmt);
            case 1937:
                return new CachedDrawable(new PathIcon1937(), false, R.string.bmu);
            case 1938:
                return new CachedDrawable(new PathIcon1938(), false);
            case 1939:
                return new CachedDrawable(new PathIcon1939(), false, R.string.bmv);
            case 1940:
                return new CachedDrawable(new PathIcon1940(), false, R.string.bmw);
            // 1939 through 1943 each pass a string id, from bmv to bmz. 1944 passes none, and 1945
            // and 1946 continue with bn0 and bn1.
            case 1941:
                return new CachedDrawable(new PathIcon1941(), false, R.string.bmx);
            case 1942:
                return new CachedDrawable(new PathIcon1942(), false, R.string.bmy);
            case 1943:
                return new CachedDrawable(new PathIcon1943(), false, R.string.bmz);
            case 1944:
                return new CachedDrawable(new PathIcon1944(), false);
            case 1945:
                return new CachedDrawable(new PathIcon1945(), false, R.string.bn0);
            case 1946:
                return new CachedDrawable(new PathIcon1946(), false, R.string.bn1);
            case 1947:
                return new CachedDrawable(new PathIcon1947(), false);
            case 1948:
                return new CachedDrawable(new PathIcon1948(), false, R.string.bn2);
            case 1949:
                return new CachedDrawable(new PathIcon1949(), false, R.string.bn3);
            case 1950:
                return new CachedDrawable(new PathIcon1950(), true);
            case 1951:
                return new CachedDrawable(new PathIcon1951(), false, R.string.bn4);
            case 1952:
                return new CachedDrawable(new PathIcon1952(), false);
            case 1953:
                return new CachedDrawable(new PathIcon1953(), false);
            case 1954:
                return new CachedDrawable(new PathIcon1954(), false);
            case 1955:
                return new CachedDrawable(new PathIcon1955(), false, R.string.bn5);
            case 1956:
                return new CachedDrawable(new PathIcon1956(), false, R.string.bn6);
            case 1957:
                return new CachedDrawable(new PathIcon1957(), false);
            case 1958:
                return new CachedDrawable(new PathIcon1958(), false);
            case 1959:
                return new CachedDrawable(new PathIcon1959(), false);
            case 1960:
                return new CachedDrawable(new PathIcon1960(), false);
            case 1961:
                return new CachedDrawable(new PathIcon1961(), false);
            case 1962:
                return new CachedDrawable(new PathIcon1962(), false, R.string.bn7);
            case 1963:
                return new CachedDrawable(new PathIcon1963(), false, R.string.bn8);
            case 1964:
                return new CachedDrawable(new PathIcon1964(), false, R.string.bn9);
            // 1965 is the last case in the table that passes true. Every id above it passes false,
            // with or without a string id.
            case 1965:
                return new CachedDrawable(new PathIcon1965(), true);
            case 1966:
                return new CachedDrawable(new PathIcon1966(), false, R.string.bn_);
            case 1967:
                return new CachedDrawable(new PathIcon1967(), false);
            case 1968:
                return new CachedDrawable(new PathIcon1968(), false, R.string.bna);
            case 1969:
                return new CachedDrawable(new PathIcon1969(), false);
            case 1970:
                return new CachedDrawable(new PathIcon1970(), false);
            case 1971:
                return new CachedDrawable(new PathIcon1971(), false);
            case 1972:
                return new CachedDrawable(new PathIcon1972(), false);
            case 1973:
                return new CachedDrawable(new PathIcon1973(), false, R.string.bnb);
            case 1974:
                return new CachedDrawable(new PathIcon1974(), false);
            case 1975:
                return new CachedDrawable(new PathIcon1975(), false);
            case 1976:
                return new CachedDrawable(new PathIcon1976(), false, R.string.bnc);
            case 1977:
                return new CachedDrawable(new PathIcon1977(), false, R.string.bnd);
            case 1978:
                return new CachedDrawable(new PathIcon1978(), false, R.string.bne);
            case 1979:
                return new CachedDrawable(new PathIcon1979(), false);
            case 1980:
                return new CachedDrawable(new PathIcon1980(), false, R.string.bnf);
            case 1981:
                return new CachedDrawable(new PathIcon1981(), false, R.string.bng);
            case 1982:
                return new CachedDrawable(new PathIcon1982(), false, R.string.bnh);
            case 1983:
                return new CachedDrawable(new PathIcon1983(), false);
            case 1984:
                return new CachedDrawable(new PathIcon1984(), false, R.string.bni);
            case 1985:
                return new CachedDrawable(new PathIcon1985(), false, R.string.bnj);
            case 1986:
                return new CachedDrawable(new PathIcon1986(), false);
            case 1987:
                return new CachedDrawable(new PathIcon1987(), false, R.string.bnk);
            case 1988:
                return new CachedDrawable(new PathIcon1988(), false);
            case 1989:
                return new CachedDrawable(new PathIcon1989(), false);
            case 1990:
                return new CachedDrawable(new PathIcon1990(), false);
            case 1991:
                return new CachedDrawable(new PathIcon1991(), false);
            // 1992 through 1997 are six consecutive ids passing string ids, from bnl to bnq. 1998
            // and 1999 close the table with the two-argument form and false.
            case 1992:
                return new CachedDrawable(new PathIcon1992(), false, R.string.bnl);
            case 1993:
                return new CachedDrawable(new PathIcon1993(), false, R.string.bnm);
            case 1994:
                return new CachedDrawable(new PathIcon1994(), false, R.string.bnn);
            case 1995:
                return new CachedDrawable(new PathIcon1995(), false, R.string.bno);
            case 1996:
                return new CachedDrawable(new PathIcon1996(), false, R.string.bnp);
            case 1997:
                return new CachedDrawable(new PathIcon1997(), false, R.string.bnq);
            case 1998:
                return new CachedDrawable(new PathIcon1998(), false);
            // 1999 is the highest id handled. createItem(2000), or any larger value, matches no
            // case and goes to default.
            case 1999:
                return new CachedDrawable(new PathIcon1999(), false);
            // Any id below 1500 or above 1999, including zero and negative values, reaches this
            // branch. The null returned here differs from the null-icon cases, which still return
            // an object. For example, createItem(1499) gives null, while createItem(1641) gives a
            // CachedDrawable, so callers must check the result before using it.
            default:
                return null;
        }
    }
}
